package com.ixravel.addresses.viewholders;

import android.view.View;

import app.checkout4.AddressPresenter;

/** A search prediction's row: a click selects it (the screen's setMode), a click on the selected row clears the selection. */
public final class PlaceClickListener implements View.OnClickListener {
    public final int index;
    public final PlaceViewHolder holder;
    public final boolean selected;

    public PlaceClickListener(int index, PlaceViewHolder holder, boolean selected) {
        this.index = index;
        this.holder = holder;
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        ((AddressPresenter) holder.presenter).view.setMode(selected ? -1 : index);
    }
}
