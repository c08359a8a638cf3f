package app.combo;

import com.ixravel.combo.ComboMealActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports a combo-parsing failure to the view.
 */
public final class ParseErrorJob extends fm.i_2 implements Function2 {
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
        ParseErrorJob job = (ParseErrorJob) create(paramObject1, (Continuation) paramObject2);
        zl.c0_2 unit = zl.c0_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // Shows a fixed message. The owner's view must be a ComboMealActivity, or the cast fails.
        t4.j_2.s0(paramObject);
        ((ComboMealActivity) this.owner.view).showError("There is a problem parsing the combo meal");
        return zl.c0_2.a;
    }
}
