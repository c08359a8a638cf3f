/*
 * Extends the map fragment so that, when its view is created, a transparent
 * OrderTouchInterceptLayout built from this fragment and the activity is added on top of the map.
 * The public overlay field is not assigned in this class.
 */
package com.ixravel.history.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;

import app.history.OrderRefreshListener;
import app.history.OrderTouchInterceptLayout;

import logging.ErrorLogger;

public class OrderSupportMapFragment extends SupportMapFragment {
    public OrderRefreshListener overlay;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {

        // Lay a transparent custom view over the map
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // The cast below requires the view from the superclass to be a ViewGroup. The overlay
        // spans the full width, and its height comes from ErrorLogger.dpToPx(368, activity).
        View frameLayout = new OrderTouchInterceptLayout(this, getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ErrorLogger.dpToPx(368, getActivity())));

        return view;
    }
}
