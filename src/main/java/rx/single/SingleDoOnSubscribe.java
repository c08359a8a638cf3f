/*
 * Runs a side effect with the upstream Disposable before passing it downstream. If the action
 * throws, upstream is disposed and downstream receives an empty disposable followed by the error.
 * The done flag then sends any later upstream error to the plugin handler and drops any later
 * success.
 */
package rx.single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class SingleDoOnSubscribe implements SingleObserver {
    public final SingleObserver downstream;
    public final Consumer onSubscribeAction;
    public boolean done;

    public SingleDoOnSubscribe(SingleObserver downstream, Consumer onSubscribeAction) {
        this.downstream = downstream;
        this.onSubscribeAction = onSubscribeAction;
    }

    @Override
    public void onSubscribe(Disposable d) {
        SingleObserver observer = this.downstream;

        try {
            this.onSubscribeAction.accept(d);
        } catch (Throwable ex) {
            // Fatal JVM errors are rethrown rather than routed downstream.
            Exceptions.throwIfFatal(ex);
            this.done = true;
            d.dispose();
            // Calls onSubscribe with an empty disposable and then onError, so downstream still
            // sees the onSubscribe it requires before any terminal event.
            EmptyDisposable.error(ex, observer);
            return;
        }

        observer.onSubscribe(d);
    }

    @Override
    public void onError(Throwable ex) {
        if (this.done) {
            RxJavaPlugins.onError(ex);
        } else {
            this.downstream.onError(ex);
        }

    }

    @Override
    public void onSuccess(Object value) {
        if (!this.done) {
            this.downstream.onSuccess(value);
        }

    }
}
