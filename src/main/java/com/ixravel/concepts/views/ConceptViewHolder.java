/*
 * RecyclerView row for one concept. bind draws the selected state: a 2dp stroke in the selected
 * colour with the icon shown, or a 1dp grey stroke with the icon hidden. It then sets the click
 * handler, loads the logo drawable by name from the app's resources and shows the label. Of the
 * ConceptView callbacks, only setPresenter and setupFonts do anything here.
 */
package com.ixravel.concepts.views;

import common.Fonts;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Concept;

import logging.ErrorLogger;

import app.concepts.ConceptView;
import app.concepts.ConceptPresenter;

import app.ui.ButtonRunnable;

public class ConceptViewHolder extends RecyclerView.ViewHolder implements ConceptView {

    /**
     * Not set in the constructor, yet bind reads it in both branches, so it must be assigned
     * before the first bind.
     */
    public Context context;
    public ConceptPresenter presenter;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    /**
     * Only stores itemView; the view fields are filled by ConceptViewHolder_ViewBinding and must
     * be set before bind.
     */
    public ConceptViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Concept concept, boolean selected) {

        if (selected) {

                card.setStrokeColor(ErrorLogger.getSelectedColor(context));
                // For example, a 2dp stroke at a density of 3 comes to 6px; the unselected branch
                // uses 1dp, which is 3px.
                card.setStrokeWidth(ErrorLogger.dpToPx(2, context));
                icon.setVisibility(View.VISIBLE);

        } else {

            card.setStrokeColor(Color.parseColor("#BEBEBE"));
            card.setStrokeWidth(ErrorLogger.dpToPx(1, context));
            icon.setVisibility(View.GONE);
        }
        // A new ButtonRunnable of kind 10 is set on every bind, replacing the previous listener.
        container.setOnClickListener(new ButtonRunnable(this, 10));
        // The concept's logo names a drawable resource of the app
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        image.setImageDrawable(resources.getDrawable(resources.getIdentifier(concept.getLogo(), "drawable", context.getPackageName())));
        name.setText(concept.getLabel());
    }


    @Override
    public void showError(String msg) {
    }

    @Override
    public void setItemSelected(int position, boolean selected) {
    }

    @Override
    public void onNavigateNext() {
    }

    @Override
    public void onSessionStarted() {
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ConceptPresenter) presenter;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }

    @Override
    public void setupFonts() {
        // Only the name gets the regular typeface.
        name.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {

    }
}
