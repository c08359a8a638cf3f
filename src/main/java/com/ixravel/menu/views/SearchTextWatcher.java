/*
 * Starts a menu search each time the search field's text changes and is non-empty. Before calling
 * the presenter, it hides the items list, clears the category selection, the earlier results and
 * the items adapter's category, and shows a loading shimmer. Text edits that leave the field empty
 * do nothing.
 */
package com.ixravel.menu.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.menu2.MenuPresenter;

public final class SearchTextWatcher implements TextWatcher {

    public final MenuFragment fragment;

    public SearchTextWatcher(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable e) {
        // An empty field, for example after the close action sets it to "", skips the search
        // entirely.
        if (e.length() > 0) {

            // Reset items and then search
            fragment.menuItemsRecyclerView.setVisibility(View.GONE);
            fragment.categoriesAdapter.setSelected(-1);
            ((MenuPresenter) fragment.presenter).searchResults.clear();
            fragment.itemsAdapter.setCategory(null);
            fragment.menuItemsShimmer.setVisibility(View.VISIBLE);
            ((MenuPresenter) fragment.presenter).searchItems(e.toString());
        }
    }
}
