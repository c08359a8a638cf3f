package rx.single;

import errors.ErrorHandling;

import reactive.SingleObserver2;

import io.reactivex.rxjava3.disposables.Disposable;

import functions.Consumer;

import disposal.EmptyDisposable;

/**
 * Runs an action when the upstream disposable arrives, before passing it on.
 */
public final class SingleDoOnSubscribe implements SingleObserver2 {
    public final SingleObserver2 downstream;
    public final Consumer onSubscribeAction;
    public boolean done;

    public SingleDoOnSubscribe(SingleObserver2 downstream, Consumer onSubscribeAction) {
        this.downstream = downstream;
        this.onSubscribeAction = onSubscribeAction;
    }

    @Override
    public void onSubscribe(Disposable d) {
        SingleObserver2 observer = this.downstream;

        try {
            this.onSubscribeAction.accept(d);
        } catch (Throwable ex) {
            ErrorHandling.throwIfFatal(ex);
            this.done = true;
            d.dispose();
            EmptyDisposable.error(ex, observer);
            return;
        }

        observer.onSubscribe(d);
    }

    @Override
    public void onError(Throwable ex) {
        if (this.done) {
            // Downstream already got an error, so this one goes to the global handler.
            ErrorHandling.onUndeliverableError(ex);
        } else {
            this.downstream.onError(ex);
        }

    }

    @Override
    public void onSuccess(Object value) {
        // Dropped once done, since downstream has already terminated.
        if (!this.done) {
            this.downstream.onSuccess(value);
        }

    }
}
