/*
 * Transforms the success value of an upstream Single with mapper before passing it on, while
 * subscription and errors pass straight through. For example, a mapper that doubles its input
 * turns a success of 3 into 6.
 */
package rx.single;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;


import java.util.Objects;

public final class SingleMapObserver implements SingleObserver {
    public final SingleObserver downstream;
    public final Function mapper;

    public SingleMapObserver(SingleObserver downstream, Function mapper) {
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
            // A null mapper result is treated as a mapping failure.
            Objects.requireNonNull(ex, "The mapper function returned a null value.");
        } catch (Throwable ex1) {
            Exceptions.throwIfFatal(ex1);
            // Mapper failures take the same error path as upstream errors.
            this.onError(ex1);
            return;
        }

        this.downstream.onSuccess(ex);
    }
}
