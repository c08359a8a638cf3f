package search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import ui.BaseAppFragment;

/**
 * The menu screens' search field (kind 2: NewMenuFragment, 3: NewMenuHomePageFragment): the soft
 * keyboard follows its focus.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BaseAppFragment fragment;
    public final int kind;

    public SearchFocusListener(BaseAppFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.showKeyboard((AppCompatEditText) view);
        } else {
            fragment.closeKeyboard((AppCompatEditText) view);
        }
    }
}
