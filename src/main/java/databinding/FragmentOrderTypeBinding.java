package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The order type screen's binding (layout fragment_order_type): the order type choices, the saved
 * addresses (bookmarked in recyclerView, the others in itemsRecycler), the stores (listRecycler),
 * the curbside car part and the continue button (secondButton).
 */
public final class FragmentOrderTypeBinding {
    public final View root;
    public final SlidingUpPanelLayout slidingPanel;
    public final LinearLayout orderTypes;
    public final MaterialButton deliveryButton;
    public final MaterialButton pickupButton;
    public final MaterialButton dineInButton;
    public final MaterialButton elvetroButton;
    public final TextView titleText;
    public final TextView priceText;
    public final LinearLayout middleLayout;
    public final NestedScrollView scrollView;
    public final MaterialCardView infoCard;
    public final LinearLayout bottomLayout;
    public final FloatingActionButton actionFab;
    public final View emptyAddresses;
    public final com.ixravel.util.customviews.EmptyStateView emptyState;
    public final MaterialButton firstButton;
    public final RecyclerView recyclerView;
    public final RecyclerView itemsRecycler;
    public final RecyclerView listRecycler;
    public final View nonElvetroLayout;
    public final View elvetroLayout;
    public final View elvetroContainer;
    public final TextView elvetroCarText;
    public final MaterialButton secondButton;

    public FragmentOrderTypeBinding(View view) {
        root = view;
        slidingPanel = view.findViewById(R.id.order_type_sliding_panel);
        orderTypes = view.findViewById(R.id.order_types);
        deliveryButton = view.findViewById(R.id.order_type_delivery);
        pickupButton = view.findViewById(R.id.order_type_pickup);
        dineInButton = view.findViewById(R.id.order_type_dine_in);
        elvetroButton = view.findViewById(R.id.order_type_elvetro);
        titleText = view.findViewById(R.id.order_type_title);
        priceText = view.findViewById(R.id.order_type_label);
        middleLayout = view.findViewById(R.id.order_type_middle);
        scrollView = view.findViewById(R.id.order_type_scroll);
        infoCard = view.findViewById(R.id.order_type_info_card);
        bottomLayout = view.findViewById(R.id.order_type_bottom);
        actionFab = view.findViewById(R.id.order_type_location_fab);
        emptyAddresses = view.findViewById(R.id.order_type_empty_addresses);
        emptyState = view.findViewById(R.id.order_type_empty_stores);
        firstButton = view.findViewById(R.id.order_type_add_address);
        recyclerView = view.findViewById(R.id.order_type_bookmarked_addresses);
        itemsRecycler = view.findViewById(R.id.order_type_other_addresses);
        listRecycler = view.findViewById(R.id.order_type_stores);
        nonElvetroLayout = view.findViewById(R.id.order_type_non_elvetro);
        elvetroLayout = view.findViewById(R.id.order_type_elvetro_layout);
        elvetroContainer = view.findViewById(R.id.order_type_elvetro_container);
        elvetroCarText = view.findViewById(R.id.order_type_elvetro_car);
        secondButton = view.findViewById(R.id.order_type_continue);
    }

    public static FragmentOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentOrderTypeBinding(inflater.inflate(R.layout.fragment_order_type, parent, false));
    }
}
