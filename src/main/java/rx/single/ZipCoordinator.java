/*
 * Coordinates zipping n Singles into one result. The inherited integer starts at n and counts the
 * sources that have not yet succeeded. Each ZipInnerObserver writes its value into values at its
 * own index and decrements the count. Reaching zero through successes triggers the zipper, while
 * dispose and the first error force the count to zero, so it also serves as the disposed flag.
 */
package rx.single;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ZipCoordinator extends AtomicInteger implements Disposable {
    private static final long serialVersionUID = -5556924161382950569L;
    public final SingleObserver downstream;
    public final ZipInnerObserver[] observers;
    public final Object[] values;
    public final Function zipper;

    public ZipCoordinator(SingleObserver observer, int n, Function zipper) {
        super(n);
        this.downstream = observer;
        this.zipper = zipper;
        ZipInnerObserver[] inners = new ZipInnerObserver[n];

        for (int i = 0; i < n; i++) {
            inners[i] = new ZipInnerObserver(this, i);
        }

        this.observers = inners;
        this.values = new Object[n];
    }

    @Override
    public void dispose() {
        int i;
        // getAndSet(0) returns a positive value only for whichever of dispose or innerError comes
        // first, so the inners are disposed only once.
        if (getAndSet(0) > 0) {
            ZipInnerObserver[] observers = this.observers;
            int length = observers.length;

            for (i = 0; i < length; ++i) {
                ZipInnerObserver inner = observers[i];
                DisposableHelper.dispose(inner);
            }

        }
    }

    @Override
    public boolean isDisposed() {
        // Also true once every source has succeeded, because the count is then zero.
        return get() <= 0;
    }

    public void innerError(int index, Throwable exception) {
        // For n = 3, the first error sees a positive count and wins; any later error sees 0 and
        // goes to the plugin handler.
        if (getAndSet(0) > 0) {
            ZipInnerObserver[] observers = this.observers;
            int length = observers.length;

            int i;
            ZipInnerObserver inner;
            // The failing inner at index is skipped because its source has already terminated; the
            // two loops together cover every other index.
            for (i = 0; i < index; ++i) {
                inner = observers[i];
                DisposableHelper.dispose(inner);
            }

            for (i = index + 1; i < length; ++i) {
                inner = observers[i];
                DisposableHelper.dispose(inner);
            }

            this.downstream.onError(exception);
        } else {
            RxJavaPlugins.onError(exception);
        }
    }
}
