/*
 * Shows the presenter's concept list as rows: each row is a ConceptViewHolder made from
 * item_concept, given this adapter's context and presenter, and bound to the concept at its
 * position along with whether that position is the selected one.
 */
package app.concepts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.concepts.views.ConceptViewHolder;

import views.ViewInflater;

public final class ConceptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ConceptPresenter presenter;
    /**
     * -1 matches no row, since row positions start at 0, so nothing is highlighted until this is
     * set.
     */
    public int selectedPosition = -1;

    public ConceptAdapter(Context context, ConceptPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final int getItemCount() {
        // No copy is kept; the count is read from the presenter's list on every call.
        return presenter.concepts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ConceptViewHolder instances.
        ConceptViewHolder holder = (ConceptViewHolder) viewHolder;
        boolean isSelected = selectedPosition == position;
        holder.bind(presenter.concepts.get(position), isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_concept, parent, false);
        ConceptViewHolder holder = new ConceptViewHolder(view);
        ButterKnife.bind(holder, view);

        holder.context = this.context;
        holder.presenter = this.presenter;
        holder.setupFonts();

        return holder;
    }
}
