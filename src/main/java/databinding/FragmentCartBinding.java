package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DualRootBinding;

import cartviews.CartFooterBinding;

import com.jasmisbahrain.android.R;

/**
 * The cart screen's binding (layout fragment_cart): the item list, the empty state and the main
 * part (container, also reached as main, content and root) with promo code and totals, the
 * schedule panel (badge) with its time picker and confirm button (icon) and the chosen time.
 */
public final class FragmentCartBinding {
    public final View view;
    public final RecyclerView itemsList;
    public final View emptyLayout;
    public final TextView emptyText;
    public final CartFooterBinding container;
    public final CartFooterBinding main;
    public final CartFooterBinding content;
    public final CartFooterBinding root;
    public final TextView scheduleText;
    public Object badge;
    public Object icon;

    public FragmentCartBinding(View view) {
        this.view = view;
        itemsList = view.findViewById(R.id.cart_items_list);
        emptyLayout = view.findViewById(R.id.cart_empty_layout);
        emptyText = view.findViewById(R.id.cart_empty_text);
        container = new CartFooterBinding(view);
        main = container;
        content = container;
        root = container;
        scheduleText = view.findViewById(R.id.cart_schedule_text);
        badge = view.findViewById(R.id.cart_schedule_panel);
        icon = new DualRootBinding((NestedScrollView) null, null, null, null, null, view.findViewById(R.id.cart_schedule_confirm),
                view.findViewById(R.id.cart_schedule_picker), null, null, null, null, null);
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentCartBinding(inflater.inflate(R.layout.fragment_cart, parent, false));
    }
}
