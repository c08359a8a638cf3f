/*
 * Subscribes to one of the zipped sources and reports to the shared ZipCoordinator under its fixed
 * index. The inherited reference holds that source's Disposable so the coordinator can dispose it.
 * A success stores the value in the parent's array, and an error goes to the parent together with
 * the index.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

public final class ZipInnerObserver extends AtomicReference implements SingleObserver {
    private static final long serialVersionUID = 3323743579927613702L;
    public final int index;
    public final ZipCoordinator parent;

    public ZipInnerObserver(ZipCoordinator parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        ZipCoordinator parent = this.parent;
        SingleObserver downstream = parent.downstream;
        int index = this.index;
        Object[] values = parent.values;

        // Each inner writes only its own slot. With two sources the count goes 2, 1, 0, and only
        // the second success zips. After a dispose or an error the count is 0, so a late success
        // decrements it to -1 and is not zipped.
        values[index] = value;
        // the last source to succeed zips all values
        if (parent.decrementAndGet() == 0) {
            Object v;
            try {
                // The zipper receives the shared values array itself, in source index order.
                v = parent.zipper.apply(values);

                Objects.requireNonNull(v, "The zipper returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onSuccess(v);
        }
    }

    @Override
    public void onError(Throwable ex) {
        this.parent.innerError(index, ex);
    }
}
