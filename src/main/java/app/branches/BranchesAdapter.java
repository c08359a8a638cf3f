/*
 * Lists stores in a RecyclerView and reads them straight from the presenter's stores list on every
 * count and bind, so the rows follow whatever the presenter holds once the adapter is notified.
 * Every row is created from one layout and given the presenter, so its own click handlers can
 * reach it.
 */
package app.branches;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.branches.BranchViewHolder;
import com.ixravel.solosdk.api.models.objects.Store;

import views.ViewInflater;

public final class BranchesAdapter extends RecyclerView.Adapter {
    public final BranchesPresenterContract presenter;
    /**
     * -1 matches no row, so no row is highlighted until a position is assigned.
     */
    public int selectedPosition = -1;

    public BranchesAdapter(BranchesPresenterContract branchesPresenterContract) {
        this.presenter = branchesPresenterContract;
    }

    @Override
    public int getItemCount() {
        // With N stores the count is N + 3; for example, 5 stores give 8 rows. An empty list gives
        // 0 rows, not 3.
        return ((BranchesPresenter) this.presenter).stores.size() > 0 ? ((BranchesPresenter) this.presenter).stores.size() + 3 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BranchViewHolder holder = (BranchViewHolder) viewHolder;
        boolean isSelected = i == this.selectedPosition;
        if (i < ((BranchesPresenter) this.presenter).stores.size()) {
            holder.bindStore((Store) ((BranchesPresenter) this.presenter).stores.get(i), isSelected);
        } else {
            // Rows past the last store, which are the three extra ones, are bound with a null
            // store and are never shown as selected.
            holder.bindStore(null, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewBind = ViewInflater.inflate(parent, R.layout.item_store, parent, false);
        BranchViewHolder holder = new BranchViewHolder(viewBind);
        ButterKnife.bind(holder, viewBind);
        holder.presenter = this.presenter;
        return holder;
    }
}
