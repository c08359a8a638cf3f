/*
 * Shows the presenter's stores for the chosen order type in a RecyclerView. It uses pickup stores
 * when isPickup is set, delivery stores when isDelivery is set and that list isn't empty, and
 * other stores in every remaining case. The row count is the presenter's store count plus trailing
 * rows, or zero when there are no stores, and any position outside the chosen list binds a null
 * store. When only one store exists and more than one order type is available, that store is bound
 * as selected and its name is shown through the presenter's view.
 */
package ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.AppHelper;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;

import views.ViewInflater;

public final class StoreAdapter extends RecyclerView.Adapter {

  public final OrderTypeContract presenter;
  public final boolean isPickup;
  public final boolean isDelivery;

  /**
   * Compared with each position on bind; NO_POSITION (-1) matches no row.
   */
  public int selectedPosition = RecyclerView.NO_POSITION;

  public StoreAdapter(
          OrderTypeContract presenter,
          boolean isPickup,
          boolean isDelivery) {
    this.presenter = presenter;
    this.isPickup = isPickup;
    this.isDelivery = isDelivery;
  }

  /**
   * Passing false for notify only records the index, and rows show it on their next rebind.
   */
  public void select(int index, boolean notify) {
    selectedPosition = index;

    if (notify)
      notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // three extra rows follow the stores
    if (((StoreSelectionPresenter) presenter).getStoreCount(isPickup, isDelivery) > 0)
      return ((StoreSelectionPresenter) presenter).getStoreCount(isPickup, isDelivery) + 3;
    else
      return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // selected position
    final boolean selected = position == selectedPosition;

    // Read from the presenter and used only in the single-store case, to show a name.
    final OrderTypeView view = ((StoreSelectionPresenter) presenter).view;

    if (isPickup) {
      if (position >= 0 && position < ((StoreSelectionPresenter) presenter).pickupStores.size()) {
        // The list holds one store, so only position 0 reaches this check; that store is forced to
        // selected whatever selectedPosition is.
        if (((StoreSelectionPresenter) presenter).pickupStores.size() == 1 &&
                ((StoreSelectionPresenter) presenter).orderTypeCount > 1) {

          ((StoreViewHolder) holder).bindStore((Store) ((StoreSelectionPresenter) presenter).pickupStores.get(0), true);
          Store store = (Store) ((StoreSelectionPresenter) presenter).pickupStores.get(0);
          // Pickup and other stores show the name for the current locale tag.
          view.showCityName(store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));

        } else
          ((StoreViewHolder) holder).bindStore((Store) ((StoreSelectionPresenter) presenter).pickupStores.get(position), selected);
      } else {
        ((StoreViewHolder) holder).bindStore(null, false);
      }
    } else if (isDelivery && !((StoreSelectionPresenter) presenter).deliveryStores.isEmpty()) {
        if (position >= 0 && position < ((StoreSelectionPresenter) presenter).deliveryStores.size()) {
          if (((StoreSelectionPresenter) presenter).deliveryStores.size() == 1 && ((StoreSelectionPresenter) presenter).orderTypeCount > 1) {
            ((StoreViewHolder) holder).bindStore((Store) ((StoreSelectionPresenter) presenter).deliveryStores.get(0), true);
            Store store = (Store) ((StoreSelectionPresenter) presenter).deliveryStores.get(0);
            // Delivery uses the name accessor without a locale tag.
            view.showCityName(store.getAttributes().getName());
          } else {

            final Store store = (Store) ((StoreSelectionPresenter) presenter).deliveryStores.get(position);
            // Only elvetro-enabled delivery stores are shown. Others keep their row but bind a
            // null store.
            if (store.getAttributes().getElvetroEnabled() == 1) {
              ((StoreViewHolder) holder).bindStore((Store) ((StoreSelectionPresenter) presenter).deliveryStores.get(position), selected);

            } else {
              ((StoreViewHolder) holder).bindStore(null, false);

            }

          }
        } else
          ((StoreViewHolder) holder).bindStore(null, false);
    } else {
      // Also reached when isDelivery is set but the delivery list is empty. If the store count is
      // two and otherStores holds two entries, getItemCount returns 5: positions 0 and 1 bind
      // stores and positions 2 to 4 bind null.
      if (position >= 0 && position < ((StoreSelectionPresenter) presenter).otherStores.size()) {
        if (((StoreSelectionPresenter) presenter).otherStores.size() == 1 &&
                ((StoreSelectionPresenter) presenter).orderTypeCount > 1) {
          ((StoreViewHolder) holder).bindStore((Store) ((StoreSelectionPresenter) presenter).otherStores.get(0), true);
          Store store = (Store) ((StoreSelectionPresenter) presenter).otherStores.get(0);
          view.showCityName(store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
        } else
          ((StoreViewHolder) holder).bindStore((Store) ((StoreSelectionPresenter) presenter).otherStores.get(position), selected);

      } else
        ((StoreViewHolder) holder).bindStore(null, false);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
            ViewInflater.inflate(
                    parent,
                    R.layout.item_store,
                    parent,
                    false);

    StoreViewHolder viewHolder = new StoreViewHolder(view);
    // The flags stay false while ButterKnife binds, and the real values are set just before
    // setupViews, which runs last with the presenter and flags in place.
    viewHolder.isPickup = false;
    viewHolder.isDelivery = false;
    ButterKnife.bind(viewHolder, view);

    viewHolder.presenter = presenter;
    viewHolder.isPickup = isPickup;
    viewHolder.isDelivery = isDelivery;
    viewHolder.setupViews();

    return viewHolder;
  }

}
