package app.tasks;

import flow.core.CancelCallback;

/** A backend's step that prepares an event for sending. */
public interface TaskFactory {
    CancelCallback create(CancelCallback event);
}
