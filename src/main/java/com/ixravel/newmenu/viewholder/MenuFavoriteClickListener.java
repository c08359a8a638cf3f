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
     * Holder class by type: 0 MenuFavoriteViewHolder, 1 MenuPopularViewHolder, any other value
     * MenuRecentViewHolder. This numbering differs from the image and add-to-bag listeners.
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
    public void onClick(View it) {

                    switch(type) {
                        case 0:
                            // The loading dialog cast in each case assumes the holder's context is
                            // a MainActivity.
                            MenuFavoriteViewHolder it2 = (MenuFavoriteViewHolder) holder;
                            ((MenuPresenter) it2.presenter).selectedItem = item;
                            // The category is used only on the sign-in path. If it is null and
                            // favorites are disabled, the click only records the selected item.
                            MenuCategory category =((MenuPresenter) it2.presenter).findCategoryForItem(item);
                            if (it2.favoriteEnabled) {
                                (( MainActivity ) it2.context).showLoadingDialog();

                                // The drawable and tint are chosen from membership before
                                // toggleFavorite, so the icon shows the state after the toggle.
                                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                                    it2.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                                    it2.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                                } else {
                                    it2.favoriteIcon.setImageResource(R.drawable.ic_heart);
                                    it2.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                                }
                                ((MenuPresenter) it2.presenter).toggleFavorite(false);
                            } else {
                                if (category != null) {

                                    AppSessionStore.getInstance().setFavoriteMenuCategory(category);
                                    AppSessionStore.getInstance().setFavoriteMenuItem(item);
                                    Intent signIn = new Intent(it2.context, SignInActivity.class);
                                    signIn.putExtra("favorite_home", true);
                                    it2.context.startActivity(signIn);


                                }
                            }

                            break;
                        case 1:
                            MenuPopularViewHolder it3 = (MenuPopularViewHolder) holder;
                            ((MenuPresenter) it3.presenter).selectedItem = item;
                            // With favorites off, this case records the selected item and does
                            // nothing more. No sign-in screen opens.
                            if (it3.favoritesEnabled) {
                                (( MainActivity ) it3.context).showLoadingDialog();
                                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                                    it3.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                                    it3.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                                } else {
                                    it3.favoriteIcon.setImageResource(R.drawable.ic_heart);
                                    it3.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                                }
                                ((MenuPresenter) it3.presenter).selectedItem = item;
                                ((MenuPresenter) it3.presenter).toggleFavorite(false);
                                return;
                            }
                            break;
                        default:
                            MenuRecentViewHolder it4 = (MenuRecentViewHolder) holder;
                            ((MenuPresenter) it4.presenter).selectedItem = item;
                            if (it4.favoritesEnabled) {
                                (( MainActivity ) it4.context).showLoadingDialog();

                                if (AppSessionStore.getInstance().getFavorites().contains(item.getId())) {
                                    it4.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                                    it4.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                                } else {
                                    it4.favoriteIcon.setImageResource(R.drawable.ic_heart);
                                    it4.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                                }
                                ((MenuPresenter) it4.presenter).toggleFavorite(false);
                            } else {
                                // Stores the presenter's current selectedCategory, which this
                                // listener never sets. selectedItem was assigned just above.
                                AppSessionStore.getInstance().setFavoriteMenuCategory(((MenuPresenter) it4.presenter).selectedCategory);
                                AppSessionStore.getInstance().setFavoriteMenuItem(((MenuPresenter) it4.presenter).selectedItem);
                                Intent signIn2 = new Intent(it4.context, SignInActivity.class);
                                signIn2.putExtra("favorite_home", true);
                                it4.context.startActivity(signIn2);
                            }
                            break;
                    }
    }

}
