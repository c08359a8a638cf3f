package executors;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs each task on the wrapped executor and logs, instead of rethrowing, what a task throws.
 */
public class DirectExecutor implements Executor {
    private final Executor executor;

    public DirectExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
