/*
 * An ArrayAdapter whose drop-down list hides the entry at position 0 by putting an empty,
 * zero-height, GONE TextView in its place, while other positions use the normal drop-down view.
 */
package app.adapters2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HiddenFirstItemArrayAdapter extends ArrayAdapter {

    public HiddenFirstItemArrayAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(final int position, View v, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (position == 0) {
            TextView tv = new TextView(getContext());
            tv.setHeight(0);
            tv.setVisibility(View.GONE);
            v = tv;

        } else {
            // The convert view is passed as null so the hidden zero-height view built for position
            // 0 is never reused to show a real row.
            v = super.getDropDownView(position, null, parent);
        }
        parent.setVerticalScrollBarEnabled(false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return v;
    }

}
