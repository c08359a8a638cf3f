package actions;

import android.view.View;

/** Kind 6: the plan's options label opens and closes (its selected state). */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;

    public IndexedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
