/*
 * Shows the owner's address list in a RecyclerView. Each row is inflated from the
 * item_account_addresses layout and held by a LocationViewHolder that gets the owner and the
 * editable flag. Binding a row and counting rows both go to the owner cast to LocationPresenter,
 * so the owner passed in must be one or these calls throw ClassCastException.
 */
package app.adapters2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.account.ui.AccountTarget;

import com.jasmisbahrain.android.R;
import com.ixravel.account.LocationPresenter;
import com.ixravel.account.LocationViewHolder;

import views.ViewInflater;

public final class AddressListAdapter extends RecyclerView.Adapter {

    public final AccountTarget owner;
    public final boolean editable;

    public AddressListAdapter(AccountTarget owner, boolean editable) {
        this.owner = owner;
        this.editable = editable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = ViewInflater.inflate(viewGroup, R.layout.item_account_addresses, viewGroup, false);
        return new LocationViewHolder(this.owner, editable, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final LocationViewHolder holder = (LocationViewHolder) viewHolder;
        ((LocationPresenter) this.owner).bindAddress(i, holder);
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter's addresses list on every call, so the adapter
        // still has to be notified after that list changes.
        return ((LocationPresenter) this.owner).addresses.size();
    }

}
