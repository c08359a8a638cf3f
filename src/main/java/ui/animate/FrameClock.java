/*
 * Holds the state of a frame-driven animation loop: a queue and a list of callbacks, the
 * scheduler, the last frame time, a running flag and a static per-thread slot.
 */
package ui.animate;

import app.ui.ResolverHolder;

import java.util.ArrayList;

import lambda.CallbackMap;

public final class FrameClock {
    public static final ThreadLocal threadLocalCache = new ThreadLocal();
    public final CallbackMap callbackQueue = new CallbackMap();
    public final ArrayList callbacks = new ArrayList();
    public FrameScheduler frameLoop;
    public long lastFrameTime = 0;
    public final ResolverHolder frameRunnable = new ResolverHolder(this, 3);
    public boolean running = false;
}
