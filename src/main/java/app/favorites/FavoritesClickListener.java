/*
 * Handles a click on the favorites screen by navigating up through the fragment's nav controller.
 */
package app.favorites;

import android.view.View;

import com.ixravel.favorites.FavoritesFragment;

import app.typeref.ViewFinder;

public final class FavoritesClickListener implements View.OnClickListener {
    public final int action;
    public final FavoritesFragment fragment;

    public FavoritesClickListener(FavoritesFragment favoritesFragment, int i) {
        this.action = i;
        this.fragment = favoritesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 and any other value both navigate up, so the action number does not change the
        // result.
        switch (this.action) {
            case 0:
                ViewFinder.findNavController(this.fragment).navigateUp();
                return;
            default:
                ViewFinder.findNavController(this.fragment).navigateUp();
                return;
        }
    }
}
