/*
 * Connects each view field of MenuItemActivity to its view under a given root. Every field is
 * looked up by resource id with a label naming the field. Views with a more specific type go
 * through castView with the expected class, while plain View fields are assigned directly. The
 * constructor has to run before any MenuItemActivity code reads these fields, because all of them
 * are set here.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

/**
 * Implements Unbinder so it can be returned and held like other binding objects.
 */
public class MenuItemActivity_ViewBinding implements Unbinder {
    /**
     * The target activity and the root view are passed in, and the root is searched for every id
     * below.
     */
    public MenuItemActivity_ViewBinding(MenuItemActivity t, View view) {
        // navigation and overlay are typed as plain View, so they are assigned without a cast
        // step.
        t.navigation = ViewBindingUtils.findRequiredView(R.id.navigation, view, "field 'navigation'");
        // castView receives the found view, the same id, the same field label and the expected
        // class. The result is then cast to that class for the assignment.
        t.back = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        t.favorite = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite, view, "field 'favorite'"), R.id.favorite, "field 'favorite'", ImageButton.class);
        t.backContainer = (RelativeLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back_container, view, "field 'backContainer'"), R.id.back_container, "field 'backContainer'", RelativeLayout.class);
        t.conceptImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.concept_image, view, "field 'conceptImage'"), R.id.concept_image, "field 'conceptImage'", ImageView.class);
        t.overlay = ViewBindingUtils.findRequiredView(R.id.overlay, view, "field 'overlay'");
        t.imageShimmer = (ShimmerFrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.image_shimmer, view, "field 'imageShimmer'"), R.id.image_shimmer, "field 'imageShimmer'", ShimmerFrameLayout.class);
        t.detailsShimmer = (ShimmerFrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.details_shimmer, view, "field 'detailsShimmer'"), R.id.details_shimmer, "field 'detailsShimmer'", ShimmerFrameLayout.class);
        // The list view is expected to be a PullZoomRecyclerView, the type MenuItemActivity uses
        // for its item header and details.
        t.recyclerView = (PullZoomRecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.recycler_view, view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", PullZoomRecyclerView.class);
        t.quantity = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.quantity, view, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        // The "add" button is the only lookup here that uses an id from org.koin.android.R instead
        // of the app's own R class.
        t.add = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.add, view, "field 'add'"), org.koin.android.R.id.add, "field 'add'", TextView.class);
        t.total = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total, view, "field 'total'"), R.id.total, "field 'total'", TextView.class);
        t.footer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.footer, view, "field 'footer'"), R.id.footer, "field 'footer'", ConstraintLayout.class);
        t.totalContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_container, view, "field 'totalContainer'"), R.id.total_container, "field 'totalContainer'", ConstraintLayout.class);
        // The minus and plus buttons are bound as FloatingActionButton, which MenuItemActivity
        // needs for its tint and colour filter calls.
        t.minus = (FloatingActionButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.minus, view, "field 'minus'"), R.id.minus, "field 'minus'", FloatingActionButton.class);
        t.plus = (FloatingActionButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.plus, view, "field 'plus'"), R.id.plus, "field 'plus'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
    }
}
