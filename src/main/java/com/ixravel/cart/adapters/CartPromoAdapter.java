/*
 * Shows promotion campaigns as cards in a RecyclerView. onCreateViewHolder inflates one card
 * layout and binds its holder. onBindViewHolder then fills the holder from the campaign at that
 * position: a border for the selected position, a price label for item promotions, a click handler
 * or an ineligible overlay, the name, and an image loaded with Glide whose listener toggles the
 * spinner. selectedPosition and campaigns are public fields that are read again at every bind.
 */
package com.ixravel.cart.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.CampaignClickListener;

import app.ui.adapter.ClickHandler;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.Constants;

import views.ViewInflater;


public final class CartPromoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<Campaign> campaigns;
    public final CampaignClickListener listener;
    private List<Object> attributesList = new ArrayList<>();

    /**
     * -1 matches no position, so no card starts highlighted.
     */
    public int selectedPosition = -1;

    public CartPromoAdapter(FragmentActivity activity, List<Campaign> campaigns, CampaignClickListener listener) {
        super();
        this.campaigns = campaigns;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List campaigns = this.campaigns;
        // A null list counts as empty, so the list shows no cards instead of failing.
        if (campaigns != null) {
            return campaigns.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartPromoAdapter$ViewHolderData viewHolder = (CartPromoAdapter$ViewHolderData) holder;
        Campaign campaign = (Campaign) campaigns.get(position);
        // Both branches set the stroke because a recycled holder keeps the width from its last
        // bind.
        if (selectedPosition == position) {
            viewHolder.card.setStrokeWidth(2);
        } else {
            viewHolder.card.setStrokeWidth(0);
        }

        // Only promotions whose type is "item", in any letter case, show a price; all others clear
        // and hide the label.
        if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
            viewHolder.digitalPrice.setVisibility(View.VISIBLE);
            // A price of exactly 0 shows the translated "free" in upper case. Any other price
            // reads as "+", the policy-formatted amount, then the upper-cased translated "only".
            if (campaign.getPromotion().getAttributes().getItemPrice() == 0) {
                viewHolder.digitalPrice.setText(AppSessionStore.getInstance().translateWithDefault("free", "FREE").toUpperCase());
            } else {
                viewHolder.digitalPrice.setText("+" + Constants.defaultPolicy.format(campaign.getPromotion().getAttributes().getItemPrice(), false) + " " + AppSessionStore.getInstance().translateWithDefault("only", "ONLY").toUpperCase());
            }
        } else {
            viewHolder.digitalPrice.setText("");
            // INVISIBLE keeps the label's space, so the card height matches that of priced cards.
            viewHolder.digitalPrice.setVisibility(View.INVISIBLE);
        }

        // A card is clickable only when the campaign is eligible and its promotion has a non-empty
        // rule list. A null promotion, or null or empty rules, takes the ineligible branch even
        // for an eligible campaign.
        if (campaign.getAttributes().isEligible() && campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getRules() != null && !campaign.getPromotion().getAttributes().getRules().isEmpty()) {
            viewHolder.ineligible.setVisibility(View.GONE);
            viewHolder.coverImage.setVisibility(View.GONE);
            viewHolder.card.setOnClickListener(new ClickHandler(position, 0, this, campaign));
        } else {
            // The listener is cleared because a recycled holder may still carry the handler from
            // an eligible campaign.
            viewHolder.card.setOnClickListener(null);
            viewHolder.card.setClickable(false);
            viewHolder.ineligible.setText(AppSessionStore.getInstance().translateWithDefault("ineligible", "Ineligible"));
            viewHolder.ineligible.postInvalidate();
            viewHolder.coverImage.setVisibility(View.VISIBLE);
            viewHolder.ineligible.setVisibility(View.VISIBLE);
            // The label uses side 0 when the app language is Arabic and side 1 otherwise.
            if (AppHelper.getInstance().isArabic()) {
                viewHolder.ineligible.setSide(0);
            } else {
                viewHolder.ineligible.setSide(1);
            }
        }

        viewHolder.digitalName.setText(campaign.getAttributes().getName());

        String imageUri = campaign.getAttributes().getImageUri();
        // A null value, the literal text "null", an empty string or a path already naming
        // default-image.png are all replaced by the shared default image, so Glide always gets a
        // real address.
        if (imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty() || imageUri.toLowerCase().contains("default-image.png")) {
            imageUri = "https://cdn.platform.example/system/default-image.png";
        }

        // The memory cache stays on, and DiskCacheStrategy.ALL caches both source and decoded
        // data, so scrolling back to a card reuses its image.
        final RequestBuilder imageRequest = Glide
                .with(this.context)
                .load(imageUri)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The listener is attached before into() so that it receives the outcome of this request.
        imageRequest.listener(new DigitalImageListener(viewHolder));
        imageRequest.into(viewHolder.digitalImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_digital_coupon, parent, false);
        final CartPromoAdapter$ViewHolderData holder = new CartPromoAdapter$ViewHolderData(view);
        // Binding right after construction fills the holder's fields before any onBindViewHolder
        // call reads them.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
