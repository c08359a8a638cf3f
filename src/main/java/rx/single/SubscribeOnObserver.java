/*
 * Relays a Single's signals unchanged to downstream and is also the Runnable that performs the
 * subscription, so whichever thread calls run is the one that subscribes to source. The inherited
 * reference holds the upstream Disposable, and task holds a second disposable. Disposing this
 * object disposes both, while isDisposed checks only the upstream reference.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import io.reactivex.rxjava3.core.Single;

public final class SubscribeOnObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;
    public final SingleObserver downstream;
    public final Single source;
    public final SequentialDisposable task;
    
    public SubscribeOnObserver(Single source, SingleObserver downstream) {
        this.downstream = downstream;
        this.source = source;
        this.task = new SequentialDisposable();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.task);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable; a later one is disposed and reported to the
        // plugin handler.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable ex) {
        this.downstream.onError(ex);
    }

    @Override
    public void onSuccess(Object value) {
        this.downstream.onSuccess(value);
    }

    @Override
    public void run() {
        // Passes itself as the observer, so upstream's onSubscribe lands in the reference that
        // dispose clears.
        this.source.subscribe(this);
    }
}
