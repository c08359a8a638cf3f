/*
 * Single adapter serving two lists, chosen by which constructor is used. Given a ResultListener it
 * runs in mode 0 and shows place autocomplete predictions from an AddressPresenter, with nothing
 * selected. Given an activity and a MenuContract it runs in mode 1 and shows menu categories from
 * a MenuPresenter, with the first row selected. Every method switches on that stored mode, letting
 * the default branch cover the menu case, and casts source to the presenter type the mode implies.
 * setSelected stores the highlighted position and redraws all rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout4.AddressPresenter;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import app.checkout4.ResultListener;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import views.ViewInflater;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.addresses.viewholders.PlaceViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;

import ui.BaseView;

public final class PlaceAndCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final BaseView source;
    /**
     * The mode is fixed at construction: 0 for place predictions, any other value (only 1 is ever
     * set) for categories. It is unrelated to the itemViewType RecyclerView passes in.
     */
    public final int viewType;
    public int selectedPosition;

    public PlaceAndCategoryAdapter(@NonNull Context context, @NonNull ResultListener source) {
        // Place mode starts with nothing highlighted, since NO_POSITION (-1) equals no row.
        this.selectedPosition = RecyclerView.NO_POSITION;
        this.viewType = 0;
        this.context = context;
        this.source = source;
    }

    public PlaceAndCategoryAdapter(@NonNull FragmentActivity context, @NonNull MenuContract source) {
        // Menu mode starts with the first category highlighted.
        this.selectedPosition = 0;
        this.viewType = 1;
        this.context = context;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((AddressPresenter) source).predictions.size();
            default:
                MenuPresenter presenter = ((MenuPresenter) source);
                // Visible categories take priority, and only when that list is empty does the
                // count come from filterCategories over all categories. For example, with no
                // visible categories and eight categories of which the filter keeps five, the list
                // shows five rows.
                return !presenter.visibleCategories.isEmpty() ?
                        presenter.visibleCategories.size() : presenter.filterCategories(presenter.categories).size();
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        // The layout and holder are chosen by the adapter's mode, not by itemViewType, so every
        // row in one adapter uses the same holder class.
        switch (this.viewType) {
            case 0: {
                View view = ViewInflater.inflate(parent, R.layout.item_place, parent, false);
                PlaceViewHolder holder = new PlaceViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                // The cast holds because place mode is only built from a ResultListener, just as
                // menu mode is only built from a MenuContract.
                holder.presenter = (ResultListener) source;
                holder.setupFonts();
                return holder;
            }
            default: {
                View view = ViewInflater.inflate(parent, R.layout.item_menu_category, parent, false);
                MenuCategoryViewHolder holder = new MenuCategoryViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                holder.presenter = (MenuContract) source;
                holder.setupFonts();
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        boolean isSelected = selectedPosition == position;
        switch (this.viewType) {
            case 0:
                ((PlaceViewHolder) holder).bindPrediction(position,
                        (AutocompletePrediction) ((AddressPresenter) source).predictions.get(position), isSelected);
                break;
            default:
                MenuPresenter presenter = ((MenuPresenter) source);
                // This test must match getItemCount, and filterCategories runs again on every
                // bind, so it has to return the same order and size between calls for positions to
                // line up.
                if (!presenter.visibleCategories.isEmpty()) {
                    ((MenuCategoryViewHolder) holder).bind((MenuCategory) presenter.visibleCategories.get(position), isSelected);
                } else {
                    ((MenuCategoryViewHolder) holder).bind(
                            (MenuCategory) presenter.filterCategories(presenter.categories).get(position), isSelected);
                }
                break;
        }
    }


    public void setSelected(int position) {
        // Both branches store the position and redraw every row, so the mode makes no difference
        // here.
        switch (this.viewType) {
            case 0:
                this.selectedPosition = position;
                this.notifyDataSetChanged();
                break;
            default:
                this.selectedPosition = position;
                this.notifyDataSetChanged();
                break;
        }
    }

}
