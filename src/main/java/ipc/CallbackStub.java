package ipc;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder a service answers on: any call completes the task.
 */
public class CallbackStub extends Binder {
    public final TaskCompletionSource task;

    public CallbackStub(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        task.trySetResult(null);
        return true;
    }
}
