package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jasmisbahrain.android.R;

/**
 * Binding of one combo component page (layout fragment_combo_meal): the component's name, its items and the
 * detail sheet of the chosen item.
 */
public final class ComboBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView title;
    public final RecyclerView rvItems;
    public final ItemImageBinding detailSheet;

    private ComboBinding(View view) {
        root = (CoordinatorLayout) view;
        title = view.findViewById(R.id.tv_component_title);
        rvItems = view.findViewById(R.id.rv_items);
        detailSheet = ItemImageBinding.bind(view.findViewById(R.id.detail_sheet));
    }

    public static ComboBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_combo_meal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ComboBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
