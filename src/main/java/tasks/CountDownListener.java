/*
 * Turns any task outcome into a one-shot signal. Success, failure and cancellation each count down
 * the single-count latch, so anything waiting on latch wakes at the first of them.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.CountDownLatch;

/**
 * Counts down a latch once a task finishes in any way.
 */
public final class CountDownListener implements SuccessListener, FailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }
}
