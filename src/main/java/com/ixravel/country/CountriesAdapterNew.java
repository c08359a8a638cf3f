/*
 * Shows supported countries in a RecyclerView as square cards, with at most one card marked as
 * selected. Each bind sizes the row from the size given at construction, marks the selected row
 * with a check icon and a card stroke, loads the image with Glide and sets the translated name. A
 * tap stores that country as the selection and rebinds every row. The hosting dialog reads the
 * result through getSelectedCountry().
 */
package com.ixravel.country;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import java.util.List;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import views.ViewInflater;

public class CountriesAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SupportedCountry> countries;
    /**
     * Used as both the width and the height of each row in pixels, so every card is square.
     */
    private final int size;
    /**
     * Starts as whatever the caller passes, which may be null. It is replaced on each tap.
     */
    private SupportedCountry selectedCountry = null;

    public CountriesAdapterNew(int size, List<SupportedCountry> countries, SupportedCountry selectedCountry) {
        super();
        this.countries = countries;
        this.selectedCountry = selectedCountry;
        this.size = size;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountriesAdapterNew.ViewHolderData(ViewInflater.inflate(parent, R.layout.list_country, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setupDataView((CountriesAdapterNew.ViewHolderData) holder, position);
    }

    private void setupDataView(CountriesAdapterNew.ViewHolderData holder, int position) {

        Context context = holder.itemView.getContext();

        SupportedCountry country = countries.get(position);

        // The layout params are changed before the row is laid out, so no requestLayout is needed
        // during binding.
        holder.mainContainer.getLayoutParams().width = size;
        holder.mainContainer.getLayoutParams().height = size;

        // When nothing is selected, the row whose applicationId equals the fixed id literal counts
        // as selected, case-insensitively. Either way, the row shows as selected when ids match
        // without regard to case.
        if (selectedCountry != null ? (country.applicationId.equalsIgnoreCase(selectedCountry.applicationId)) :
                (country.applicationId).equalsIgnoreCase("com.jasmisbahrain.android")) {
            // The check icon goes on the left for Arabic and on the right otherwise, so it stays
            // at the trailing end of the name.
            if (AppHelper.getInstance().isArabic())
                holder.countryName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_check, 0, 0, 0);
            else
                holder.countryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.orange_check, 0);

            holder.cardContainer.setStrokeWidth(2);
        } else {
            // Rows are recycled, so the icon and stroke must be reset explicitly. Otherwise a
            // reused row would keep the previous row's highlight.
            holder.countryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.cardContainer.setStrokeWidth(0);
        }

        holder.mainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures this bind's country, so a recycled holder is rebound with
                // a fresh listener for its new item.
                selectedCountry = country;

                // Every row is rebound because both the old and the new selection change
                // appearance. No row-specific notify is used.
                notifyDataSetChanged();

            }
        });


        // An empty URL cancels any Glide load still pending for this ImageView before the
        // placeholder is set. Without that, an earlier request for a recycled row could overwrite
        // the default image.
        if (country.imageUrl.isEmpty()) {
            Glide.with(context).clear(holder.countryImage);
            holder.countryImage.setImageResource(R.drawable.default_country_item);
        } else {

            Glide.with(context).load(country.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false from both callbacks lets Glide handle the result itself: it
                    // sets the drawable on success and the error handling on failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.countryImage);
        }

        // applicationName serves as both the translation key and the fallback text.
        holder.countryName.setText(AppSessionStore.getInstance().translateWithDefault(country.applicationName, country.applicationName));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }


    public static class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.mainContainer) ConstraintLayout mainContainer;
        @BindView(R.id.cardContainer) MaterialCardView cardContainer;
        @BindView(R.id.countryImage) ImageView countryImage;
        @BindView(R.id.countryName) TextView countryName;

        /**
         * Binding happens once per holder, so later binds reuse the looked-up view fields.
         */
        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public SupportedCountry getSelectedCountry() {
        return selectedCountry;
    }

}
