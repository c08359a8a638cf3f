/*
 * Coroutine block that shows a fixed parsing error through the presenter's view, which it casts to
 * ComboMealActivity. create ignores its first argument, and invoke runs the body at once and
 * always returns Unit.
 */
package app.combo;

import coroutines.SuspendBlock;
import com.ixravel.combo.ComboMealActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ParseErrorJob extends SuspendBlock implements Function2<Object, Object, Object> {
    public final ComboMealPresenter owner;

    public ParseErrorJob(ComboMealPresenter paramComboMealPresenter, Continuation paramContinuation) {
        super(2, paramContinuation);
        this.owner = paramComboMealPresenter;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        return new ParseErrorJob(this.owner, paramContinuation);
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        // The body never suspends, so invoke finishes the whole job before returning.
        ParseErrorJob job = (ParseErrorJob) create(paramObject1, (Continuation) paramObject2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // Rethrows when the resumed value is a failed Result; through invoke it is always Unit.
        kotlin.ResultKt.throwOnFailure(paramObject);
        ((ComboMealActivity) this.owner.view).showError("There is a problem parsing the combo meal");
        return kotlin.Unit.INSTANCE;
    }
}
