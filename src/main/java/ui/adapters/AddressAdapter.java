/*
 * Lists addresses in a RecyclerView from the presenter's lists: saved addresses when the adapter
 * is built for delivery or pickup, and nearby addresses otherwise. getItemCount and
 * onBindViewHolder choose the list with the same flag checks, so every bound position falls within
 * the list that set the count. Each row is an AddressViewHolder wired to the presenter and sharing
 * one SelectionState.
 */
package ui.adapters;

import com.ixravel.solosdk.api.models.objects.Address;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.order.viewholders.AddressViewHolder;

import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;

import selection.SelectionState;

import views.ViewInflater;

public final class AddressAdapter extends RecyclerView.Adapter {


  /**
   * Must be a StoreSelectionPresenter at runtime; the list reads cast to that type and fail with a
   * ClassCastException otherwise.
   */
  public final OrderTypeContract presenter;

  public boolean isDelivery = false;
  public boolean isPickup = false;

  /**
   * NO_POSITION (-1) means no row has been selected yet.
   */
  public int selectedPosition = RecyclerView.NO_POSITION ;

  /**
   * The same instance is passed to every holder on bind, so all rows see one shared selection
   * state.
   */
  public final SelectionState selectionState = new SelectionState();

  public AddressAdapter(
      final Context context,
      OrderTypeContract presenter,
      boolean isDel,
      boolean isPick) {
    this.presenter = presenter;

    this.isDelivery = isDel;
    this.isPickup = isPick;

    selectionState.enabled = true;
  }

  @Override
  public int getItemCount() {

    // isDelivery is checked first; when both flags are true the result is still the saved list.
    if (isDelivery) {
      return ((StoreSelectionPresenter) presenter).savedAddresses.size();
    } else if (isPickup) {
      return ((StoreSelectionPresenter) presenter).savedAddresses.size();
    } else {
        return ((StoreSelectionPresenter) presenter).nearbyAddresses.size();
    }

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isDelivery) {
      ((AddressViewHolder) holder).bindAddress((Address) ((StoreSelectionPresenter) presenter).savedAddresses.get(position), selectionState);
    }
    else if (isPickup) {
      ((AddressViewHolder) holder).bindAddress((Address) ((StoreSelectionPresenter) presenter).savedAddresses.get(position), selectionState);
    }
    else {
      ((AddressViewHolder) holder).bindAddress((Address) ((StoreSelectionPresenter) presenter).nearbyAddresses.get(position), selectionState);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        ViewInflater.inflate(
            parent,
            R.layout.item_address,
            parent,
            false);

    AddressViewHolder viewHolder = new AddressViewHolder(view);
    ButterKnife.bind(viewHolder, view);

    // The holder receives the presenter after its views are bound.
    viewHolder.presenter = presenter;

    return viewHolder;
  }

  public void setSelected(int index) {
    selectedPosition = index;

    // Rebinds every row so each holder picks up the new selection.
    notifyDataSetChanged();
  }

}
