/*
 * Handles taps on the favorite heart of menu rows. When favorites are enabled for the row, it
 * shows the activity's loading dialog, flips the heart to the state expected after the change, and
 * asks the presenter to toggle the item stored as its selectedItem. When they are not enabled,
 * favorite and recent rows save a category and item in the session store and open sign-in with a
 * favorite_home flag, while popular rows do nothing more. Type 0 means a favorite row, 1 a popular
 * row and any other value a recent row, a different mapping from the add-to-bag listener.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu2.MenuPresenter;
import app.cart.AppSessionStore;

// type selects which kind of view holder this listener toggles the favorite for
public final class MenuFavoriteClickListener implements View.OnClickListener {
    /**
     * Decides which holder class the switch casts to; a value that does not match holder throws
     * ClassCastException.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final MenuItem item;
    public MenuFavoriteClickListener(RecyclerView.ViewHolder holder, MenuItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

                    switch(type) {
                        case 0:
                            MenuFavoriteViewHolder favoriteHolder = (MenuFavoriteViewHolder) holder;
                            ((MenuPresenter) favoriteHolder.presenter).selectedItem = item;
                            // May return null; on the signed-out path a null category means no
                            // sign-in screen opens and the tap has no further effect.
                            MenuCategory category =((MenuPresenter) favoriteHolder.presenter).findCategoryForItem(item);
                            // When enabled, the holder's context must be a MainActivity, because
                            // the loading dialog is reached through an unchecked cast.
                            if (favoriteHolder.favoriteEnabled) {
                                (( MainActivity ) favoriteHolder.context).showLoadingDialog();

                                // The favorites set is read before toggleFavorite runs, so a
                                // favorited item is drawn with the empty grey heart and an
                                // unfavorited one with the red heart, showing the outcome before
                                // the presenter finishes.
                                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                                    favoriteHolder.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                                    favoriteHolder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                                } else {
                                    favoriteHolder.favoriteIcon.setImageResource(R.drawable.ic_heart);
                                    favoriteHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                                }
                                ((MenuPresenter) favoriteHolder.presenter).toggleFavorite(false);
                            } else {
                                if (category != null) {

                                    // The session store carries the category and item across the
                                    // switch to SignInActivity, which is started with
                                    // favorite_home set to true.
                                    AppSessionStore.getInstance().setFavoriteMenuCategory(category);
                                    AppSessionStore.getInstance().setFavoriteMenuItem(item);
                                    Intent signIn = new Intent(favoriteHolder.context, SignInActivity.class);
                                    signIn.putExtra("favorite_home", true);
                                    favoriteHolder.context.startActivity(signIn);


                                }
                            }

                            break;
                        case 1:
                            MenuPopularViewHolder popularHolder = (MenuPopularViewHolder) holder;
                            ((MenuPresenter) popularHolder.presenter).selectedItem = item;
                            // Unlike the other branches, a popular row with favorites off neither
                            // redirects to sign-in nor touches the icon; the tap only updates
                            // selectedItem.
                            if (popularHolder.favoritesEnabled) {
                                (( MainActivity ) popularHolder.context).showLoadingDialog();
                                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                                    popularHolder.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                                    popularHolder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                                } else {
                                    popularHolder.favoriteIcon.setImageResource(R.drawable.ic_heart);
                                    popularHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                                }
                                ((MenuPresenter) popularHolder.presenter).selectedItem = item;
                                ((MenuPresenter) popularHolder.presenter).toggleFavorite(false);
                                // Returns early, so the break below runs only when favorites are
                                // off.
                                return;
                            }
                            break;
                        default:
                            MenuRecentViewHolder recentHolder = (MenuRecentViewHolder) holder;
                            ((MenuPresenter) recentHolder.presenter).selectedItem = item;
                            if (recentHolder.favoritesEnabled) {
                                (( MainActivity ) recentHolder.context).showLoadingDialog();

                                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                                    recentHolder.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                                    recentHolder.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                                } else {
                                    recentHolder.favoriteIcon.setImageResource(R.drawable.ic_heart);
                                    recentHolder.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                                }
                                ((MenuPresenter) recentHolder.presenter).toggleFavorite(false);
                            } else {
                                // Here the category comes from the presenter's current
                                // selectedCategory instead of findCategoryForItem, while
                                // selectedItem was just set to this item above.
                                AppSessionStore.getInstance().setFavoriteMenuCategory(((MenuPresenter) recentHolder.presenter).selectedCategory);
                                AppSessionStore.getInstance().setFavoriteMenuItem(((MenuPresenter) recentHolder.presenter).selectedItem);
                                Intent signIn2 = new Intent(recentHolder.context, SignInActivity.class);
                                signIn2.putExtra("favorite_home", true);
                                recentHolder.context.startActivity(signIn2);
                            }
                            break;
                    }
    }

}
