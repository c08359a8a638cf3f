/*
 * Handles clicks on a branch row, using the holder's presenter and its current adapter position.
 */
package app.branches;

import android.view.View;

import com.ixravel.branches.BranchViewHolder;
import com.ixravel.solosdk.api.models.objects.Store;

public final class StoreClickListener implements View.OnClickListener {
    public final int action;
    public final BranchViewHolder viewHolder;

    public StoreClickListener(BranchViewHolder holder, int action) {
        this.action = action;
        this.viewHolder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 only asks the view to select the row, passing false.
            case 0:
                ((BranchesPresenter) this.viewHolder.presenter).view.selectStore(this.viewHolder.getAdapterPosition(), false);
                return;
            default:
                // Any other action records the clicked store as selected and opens its details.
                // The adapter position indexes stores directly, matching how the adapter binds row
                // i to stores.get(i).
                BranchViewHolder holder = this.viewHolder;
                BranchesPresenter branchesPresenter = (BranchesPresenter) holder.presenter;
                int adapterPosition = holder.getAdapterPosition();
                Store store = (Store) branchesPresenter.stores.get(adapterPosition);
                branchesPresenter.selectedStore = store;
                branchesPresenter.view.showStoreDetails(store);
                return;
        }
    }
}
