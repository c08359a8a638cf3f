// Stand-in for Retrofit's package-private DefaultCallAdapterFactory.ExecutorCallbackCall, not reachable from the app.
package kq;

import java.util.concurrent.Executor;

/** A call whose callbacks run on an executor. */
public final class ExecutorCallbackCall {
    public final Executor callbackExecutor;
    /** The wrapped call (delegate). */
    public retrofit2.Call call;

    public ExecutorCallbackCall(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
