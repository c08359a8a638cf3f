/*
 * Finds the fragment's required blocker view and gives it a FavoritesRunnable click listener,
 * built from this binding, the fragment and 0.
 */
package com.ixravel.favorites;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jasmisbahrain.android.R;

import app.favorites.FavoritesRunnable;

public final class FavoritesFragment_ViewBinding implements Unbinder {
    public FavoritesFragment_ViewBinding(FavoritesFragment fragment, View view) {

        Utils.findRequiredView(view, R.id.blocker, "method 'blocker'").setOnClickListener(new FavoritesRunnable(this, fragment, 0));
    }

    @Override
    public void unbind() {
    }
}
