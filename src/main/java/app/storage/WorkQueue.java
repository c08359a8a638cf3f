package app.storage;

import app.transport.MenuView;

/** Runs queued work. */
public interface WorkQueue {
    void schedule(MenuView work);
}
