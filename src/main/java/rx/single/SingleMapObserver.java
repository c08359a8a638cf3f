package rx.single;

import errors.ErrorHandling;

import reactive.SingleObserver2;

import io.reactivex.rxjava3.disposables.Disposable;

import functions.Function;

import mapping.MapFunction;

import checks.ObjectHelper;

public final class SingleMapObserver implements SingleObserver2 {
    public final SingleObserver2 downstream;
    public final Function mapper;

    public SingleMapObserver(SingleObserver2 downstream, MapFunction mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.downstream.onSubscribe(d);
    }

    @Override
    public void onError(Throwable ex) {
        this.downstream.onError(ex);
    }

    @Override
    public void onSuccess(Object value) {
        Object ex;
        try {
            ex = this.mapper.apply(value);
            // A null mapped value becomes an error too.
            ObjectHelper.requireNonNull(ex, "The mapper function returned a null value.");
        } catch (Throwable ex1) {
            ErrorHandling.throwIfFatal(ex1);
            // Mapper failures go downstream as errors, and fatal ones are rethrown.
            this.onError(ex1);
            return;
        }

        // Called outside the try, so an exception thrown by downstream is not turned into a second
        // error signal.
        this.downstream.onSuccess(ex);
    }
}
