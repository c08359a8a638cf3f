/*
 * A Single whose subscription behaviour depends on kind. Kind 0 treats source as a
 * SingleOnSubscribe and drives it through an EmitterImpl. Every other kind treats source as a
 * Callable that yields the Throwable to emit, so subscribers only ever receive an error.
 */
package rx.single;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;

public final class SingleFlow extends Single {
    public final int kind;
    public final Object source;

    public SingleFlow(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
    	int kind = this.kind;
        Object callable =this.source;

        Throwable ex;
        switch (kind) {
            case 0:
                EmitterImpl emitter = new EmitterImpl(observer);
                // onSubscribe comes before the producer runs, so the observer can dispose the
                // emitter while the producer is still setting up.
                observer.onSubscribe(emitter);
                try {
                    ((SingleOnSubscribe)callable).subscribe(emitter);
                } catch (Throwable ex1) {
                    Exceptions.throwIfFatal(ex1);
                    // Goes through the emitter, so an exception thrown after the producer has
                    // already signalled reaches the plugin handler instead of becoming a second
                    // terminal event.
                    emitter.onError(ex1);
                }
            	return;            
            default:
               try {
                    Object ex2 = ((Callable)callable).call();
                    // A null result, an exception from call, or a non-Throwable result (a
                    // ClassCastException) are all caught below and emitted in place of the
                    // expected error; for example, a Callable that returns null gives the observer
                    // a NullPointerException.
                    Objects.requireNonNull(ex2, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
                    ex = (Throwable)ex2;
                } catch (Throwable ex1) {
                    ex = ex1;
                    Exceptions.throwIfFatal(ex1);
                } 
                EmptyDisposable.error(ex, observer);
                return;
        }
    }
}
