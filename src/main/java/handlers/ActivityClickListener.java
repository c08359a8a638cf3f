package handlers;

import android.app.Activity;
import android.view.View;

/** Kind 0 goes back from the screen; kind 1 opens and closes the tapped detail (its selected state). */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            view.setSelected(!view.isSelected());
        }
    }
}
