/*
 * Holds the four views of one combo row (container, label, items list and modifier list), looked
 * up by id once when the holder is built.
 */
package app.menu.combo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;

public final class ComboViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView label;
    public RecyclerView itemsList;
    public RecyclerView yourWayList;

    public ComboViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        label = itemView.findViewById(R.id.label);
        itemsList = itemView.findViewById(R.id.items_list);
        yourWayList = itemView.findViewById(R.id.your_way_list);
    }
}
