package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.AppCompatEditText;

import ui.BaseAppFragment;

/**
 * End of a menu screen's search bar width animation (home page, categories page): an opened bar
 * takes the focus (and so the keyboard), a closed one gives the keyboard back.
 */
public final class SearchWidthAnimatorListener extends AnimatorListenerAdapter {
    public final boolean expand;
    public final BaseAppFragment fragment;
    public final AppCompatEditText searchText;

    public SearchWidthAnimatorListener(boolean expand, BaseAppFragment fragment, AppCompatEditText searchText) {
        this.expand = expand;
        this.fragment = fragment;
        this.searchText = searchText;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (expand) {
            searchText.requestFocus();
        } else {
            fragment.closeKeyboard(searchText);
        }
    }
}
