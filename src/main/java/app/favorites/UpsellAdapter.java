package app.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixravel.favorites.FavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;
import com.ixravel.upsell.UpsellPresenter;
import com.ixravel.upsell.UpsellViewHolder;
import com.jasmisbahrain.android.R;

import app.checkout2.CheckoutPresenter;
import app.checkout2.OrderBaseView;
import app.upsell.UpsellPresenterContract;

import java.util.ArrayList;

/**
 * Kind 0: the favourites screen's rows (FavoritesPresenter's favourites, or the search results while a
 * search is active); kind 1: the order's lines on the summary and payment screens (CheckoutPresenter's
 * menu items); kind 2: the upsell screen's rows (UpsellPresenter's items).
 */
public final class UpsellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The presenter of the screen, per kind: FavoritesPresenter, CheckoutPresenter, UpsellPresenter. */
    public final Object presenter;
    public final int kind;

    public UpsellAdapter(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        if (kind == 0) return favorites().size();
        if (kind == 2) return ((UpsellPresenter) presenter).items.size();
        return ((CheckoutPresenter) presenter).menuItems.size();
    }

    private ArrayList favorites() {
        FavoritesPresenter favoritesPresenter = (FavoritesPresenter) presenter;
        return favoritesPresenter.isSearchActive ? favoritesPresenter.filteredFavorites : favoritesPresenter.favorites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_menu_item_new : kind == 2 ? R.layout.item_upsell : R.layout.item_order_summary_menu_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (kind == 0) {
            FavoriteViewHolder favoriteHolder = new FavoriteViewHolder(view);
            ButterKnife.bind(favoriteHolder, view);
            favoriteHolder.presenter = (FavoritesContract) presenter;
            favoriteHolder.setupTranslations();
            favoriteHolder.setupFonts();
            return favoriteHolder;
        }
        if (kind == 2) {
            UpsellViewHolder upsellHolder = new UpsellViewHolder(view);
            ButterKnife.bind(upsellHolder, view);
            upsellHolder.presenter = (UpsellPresenterContract) presenter;
            upsellHolder.setupFonts();
            return upsellHolder;
        }
        OrderSummaryMenuItemViewHolder holder = new OrderSummaryMenuItemViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.presenter = (OrderBaseView) presenter;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 0) {
            Favorite favorite = (Favorite) favorites().get(position);
            // The favourites list carries no store availability or old price: every store is open to it.
            ((FavoriteViewHolder) holder).bindFavorite(favorite, new ArrayList<String>(), 0, favorite.getAttributes().getPrice());
            return;
        }
        if (kind == 2) {
            ((UpsellPresenter) presenter).bindItem(position, (UpsellViewHolder) holder);
            return;
        }
        ((OrderSummaryMenuItemViewHolder) holder).bindMenuItem((MenuItem) ((CheckoutPresenter) presenter).menuItems.get(position));
    }
}
