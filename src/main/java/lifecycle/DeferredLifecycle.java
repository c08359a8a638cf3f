package lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;

import deferred.PendingAction;

import java.util.LinkedList;

/** Lifecycle calls kept until the delegate is created (Play services' deferred lifecycle helper state). */
public class DeferredLifecycle {
    public LifecycleDelegate delegate;
    public LinkedList<PendingAction> pending = new LinkedList<>();
    public Bundle savedState;
}
