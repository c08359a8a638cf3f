/*
 * Drives the favorites search from a text field. After each edit, an empty field ends the search
 * and shows the full list, while any other text is passed to the presenter as a filter query. It
 * reads the fragment's presenter on every edit, so the presenter must be set before the user
 * types.
 */
package app.favorites;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.favorites.FavoritesFragment;

import java.util.ArrayList;

import app.checks.RuntimeChecks;

public final class FavoritesSearchWatcher implements TextWatcher {
    public final FavoritesFragment fragment;

    public FavoritesSearchWatcher(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RuntimeChecks.checkNotNullParameter(editable, "editable");
        // Clearing the field, for example by deleting the last letter, turns isSearchActive off.
        // FavoriteRemoveCallback checks that flag to choose between showing all favorites and
        // reapplying the filter.
        if (editable.toString().length() == 0) {
            FavoritesContract favoritesContract = this.fragment.favoritesPresenter;
            if (favoritesContract != null) {
                ((FavoritesPresenter) favoritesContract).isSearchActive = false;
                if (favoritesContract != null) {
                    ArrayList arrayList = ((FavoritesPresenter) favoritesContract).favorites;
                    RuntimeChecks.checkNotNullExpressionValue(arrayList, "favoritesPresenter!!.favorites");
                    this.fragment.showFavorites(arrayList);
                } else {
                    RuntimeChecks.throwUninitializedPropertyAccessException("favoritesPresenter");
                    throw null;
                }
            } else {
                // A null presenter is reported as an uninitialized favoritesPresenter, and the
                // method does not return normally.
                RuntimeChecks.throwUninitializedPropertyAccessException("favoritesPresenter");
                throw null;
            }
        } else {
            FavoritesContract favoritesContract2 = this.fragment.favoritesPresenter;
            if (favoritesContract2 != null) {
                // The whole current text is the query; for example, typing "ch" then "e" filters
                // by "che".
                String obj = editable.toString();
                ((FavoritesPresenter) favoritesContract2).filterFavorites(obj);
            } else {
                RuntimeChecks.throwUninitializedPropertyAccessException("favoritesPresenter");
                throw null;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the parameter check runs here; all the work happens in afterTextChanged.
        RuntimeChecks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        RuntimeChecks.checkNotNullParameter(charSequence, "charSequence");
    }
}
