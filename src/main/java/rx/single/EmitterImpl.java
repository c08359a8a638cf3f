/*
 * Bridges a callback-style producer to a SingleObserver and delivers at most one terminal signal.
 * The inherited atomic reference holds the producer's current resource. Both onSuccess and
 * tryOnError swap that resource for the DISPOSED marker with getAndSet, so only the first caller
 * that sees a non-disposed value signals downstream, and that caller then disposes the resource it
 * swapped out. Disposing the emitter sets the same marker, so signals sent after dispose are
 * dropped. An error that cannot be delivered goes to the global plugin error handler.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class EmitterImpl extends AtomicReference<Disposable> implements SingleEmitter, Disposable {
    private static final long serialVersionUID = -2467358622224974244L;
    public final SingleObserver downstream;

    public EmitterImpl(SingleObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void setDisposable(Disposable d) {
        // Replaces the held resource and disposes the previous one; if the emitter is already
        // disposed or terminated, the new resource is disposed at once.
        DisposableHelper.set(this, d);
    }

    @Override
    public void setCancellable(Cancellable c) {
        setDisposable(new CancellableDisposable(c));
    }

    @Override
    public boolean tryOnError(Throwable exception) {
        // A null error becomes a NullPointerException, so downstream always receives a non-null
        // Throwable.
        Throwable ex = exception == null ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.") : exception;
        Disposable d = get();
        DisposableHelper upstreamDisposable = DisposableHelper.DISPOSED;
        if (d != upstreamDisposable) {
            // The first get is only a cheap early check; getAndSet settles the race, so two
            // threads calling at once cannot both signal.
            d = (Disposable)this.getAndSet(upstreamDisposable);
            if (d != upstreamDisposable) {
                try {
                    this.downstream.onError(ex);
                } finally {
                    // This runs in finally, so the resource is disposed even when downstream's
                    // onError throws.
                    if (d != null) {
                        d.dispose();
                    }
                }
                // A false result means the emitter had already terminated or been disposed and
                // nothing was delivered.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(Object value) {
        Disposable d = get();
        DisposableHelper upstreamDisposable = DisposableHelper.DISPOSED;
        if (d != upstreamDisposable) {
            d = (Disposable)this.getAndSet(upstreamDisposable);
            if (d != upstreamDisposable) {
                SingleObserver observer = this.downstream;

                try {
                    // A null value is reported as an error rather than a success, and the
                    // swapped-out resource is still disposed in finally.
                    if (value == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.onSuccess(value);
                    }
                } finally {
                    if (d != null) {
                        d.dispose();
                    }

                }

            }
        }
    }

    @Override
    public void onError(Throwable exception) {
        if (!tryOnError(exception)) {
            RxJavaPlugins.onError(exception);
        }
    }

    @Override
    public String toString() {
        return String.format("%s{%s}", EmitterImpl.class.getSimpleName(), super.toString());
    }
}
