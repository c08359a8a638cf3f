/*
 * Continuation that resumes a MenuView's suspended emit call, saving the resumed value first.
 */
package app.flow;

import coroutines.SuspendingContinuation;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl extends SuspendingContinuation {
    public int label;
    public Object result;
    public final MenuView owner;

    public ContinuationImpl(MenuView owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its lower bits, before emit is re-entered with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
