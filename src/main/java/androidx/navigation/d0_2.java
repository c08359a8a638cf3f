package androidx.navigation;

import com.ixravel.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a message or error text in the activity's alert dialog; the kind tells the callers apart. */
public final class d0_2 implements Function1<Object, Unit> {
    public final String message;
    public final int kind;

    public d0_2(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object activity) {
        ((BaseActivity) activity).showAlertDialog(message, "");
        return Unit.INSTANCE;
    }
}
