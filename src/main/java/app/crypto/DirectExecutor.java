package app.crypto;

/**
 * An executor that runs each task directly on the calling thread.
 */
public final class DirectExecutor implements app.realtime.TaskExecutor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        // Runs synchronously; exceptions reach the caller of execute.
        command.run();
    }

    @Override
    public void close() {

    }
}
