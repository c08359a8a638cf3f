/*
 * Posts frameCallback to the Choreographer of the thread that built this object. Each postFrame
 * asks for exactly one callback on the next frame, so a continuous loop has to keep calling it.
 */
package ui.animate;

import android.view.Choreographer;

import androidx.databinding.q_2;

import app.ui.ResolverHolder;

public final class FrameScheduler extends ShimmerBase {
    /**
     * Choreographer.getInstance is per thread and throws on a thread without a Looper, so this
     * object must be created on a looper thread.
     */
    public final Choreographer choreographer = Choreographer.getInstance();
    public final q_2 frameCallback = new q_2(this, 1);

    public FrameScheduler(ResolverHolder onFrameListener) {
        super(onFrameListener, 0);
    }

    public final void postFrame() {
        choreographer.postFrameCallback(frameCallback);
    }
}
