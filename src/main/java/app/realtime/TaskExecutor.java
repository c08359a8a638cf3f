package app.realtime;

import java.util.concurrent.Executor;

/**
 * An executor of the realtime client's tasks that can be closed.
 */
public interface TaskExecutor extends Executor {
    void close();
}
