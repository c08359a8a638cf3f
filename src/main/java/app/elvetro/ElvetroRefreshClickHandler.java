/*
 * Toggles the elvetro fragment's selection mode on click; both branches of the kind switch call
 * the same method, so kind does not change what happens.
 */
package app.elvetro;

import android.view.View;

import com.ixravel.elvetro.ElvetroFragment;

public final class ElvetroRefreshClickHandler implements View.OnClickListener {

    public final ElvetroFragment fragment;
    public final int kind;

    public ElvetroRefreshClickHandler(ElvetroFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** @noinspection ExtractMethodRecommender*/
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> fragment.toggleSelectionMode();
            default -> fragment.toggleSelectionMode();
        }
    }
}
