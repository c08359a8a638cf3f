package app.menu.combo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one combo component row: its label, its item choices and its modifier list.
 */
public final class ComboViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView label;
    public RecyclerView itemsList;
    public RecyclerView yourWayList;

    public ComboViewHolder(View itemView) {
        super(itemView);
    }
}
