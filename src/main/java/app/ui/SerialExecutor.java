package app.ui;

import java.util.concurrent.Executor;

/**
 * Executor of the tasks code; kind 2 runs each command at once on the calling thread.
 */
public final class SerialExecutor implements Executor {
    public final int kind;

    public SerialExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
