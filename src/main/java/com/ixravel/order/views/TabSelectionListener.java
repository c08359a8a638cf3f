package com.ixravel.order.views;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppSessionStore;

/**
 * The order type tabs (tags deliver, pickup, eat-in, see OrderTypeActivity.addTab): delivery shows the
 * map search and saved addresses, pickup and eat-in show the loaded stores (fetchNearbyStores is the
 * delivery search: its answer makes the order a delivery).
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final OrderTypeActivity activity;

    public TabSelectionListener(OrderTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String tag = (String) tab.getTag();
        if (tag == null || tag.equalsIgnoreCase("deliver")) {
            activity.showDeliveryMode();
            return;
        }
        AppSessionStore.getInstance().setOrderType(tag.equalsIgnoreCase("pickup") ? OrderType.PICKUP : OrderType.DINE_IN);
        for (int v = 0; v < activity.tabLayout.getTabCount(); v++) {
            TabLayout.Tab other = activity.tabLayout.getTabAt(v);
            if (other != null && other.getIcon() != null) {
                other.getIcon().setColorFilter(other == tab ? Color.WHITE : Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);
            }
        }
        activity.marker.setVisibility(View.GONE);
        activity.searchContainer.setVisibility(View.INVISIBLE);
        activity.confirmLocation.setVisibility(View.GONE);
        activity.deliveryLocation.setVisibility(View.GONE);
        activity.addressesNestedScrollView.setVisibility(View.GONE);
        activity.addressesContinue.setVisibility(View.GONE);
        activity.storesRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
