/*
 * Binds one campaign into a RecyclerView row. It sets the card's transition name, attaches an open
 * listener to the container and an apply listener to the Avail button, and loads the campaign
 * image with Glide. Of the CampaignView callbacks, only setupTranslations does anything: it labels
 * the Avail button. The presenter field is not assigned here and must be set before any tap,
 * because both listeners read it on each click.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import app.cart.coupon.CampaignView;
import app.cart.coupon.LoginView;
import app.coupons.nav.CouponsContext;
import imagecache.ImageCacheConfig;
import app.order.ImageLoadListener;
import imaging.ImageCallback;
import translation.Translations;

import java.util.ArrayList;

public class DigitalCouponViewHolder extends RecyclerView.ViewHolder implements CampaignView {

    /**
     * The bound views are package-private so that the binding class in the same package can assign
     * them directly.
     */
    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.avail)
    MaterialButton avail;

    /**
     * Read by DigitalCouponClickListener on every click, so it must be set before the row can be
     * tapped.
     */
    public CouponsContext presenter;

    public DigitalCouponViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void showCampaigns(ArrayList<Campaign> campaigns) {
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void showError(String errorMessage, boolean needSecondView) {
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {


        Translations.setTranslation("avail_now_caps", "AVAIL NOW", avail);

    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onPromotionApplied() {
    }

    public void bindCampaign(Campaign campaign) {
        // The campaign id becomes the shared-element name that the open listener passes to
        // navigation, so it must identify this card among the visible rows.
        card.setTransitionName(campaign.getId());

        // The container opens the coupon screen (action 0), and the Avail button below applies the
        // coupon (action 1).
        container.setOnClickListener(new DigitalCouponClickListener(this, campaign, 0));

        String image_path = campaign.getAttributes().getImageUri();

        // Skips loading when the path is null, the text "null" in any case, empty, or contains
        // default-image.png. In those cases the ImageView is left as it was.
        if (image_path != null && !image_path.equalsIgnoreCase("null") && !image_path.isEmpty() && !image_path.toLowerCase(java.util.Locale.ROOT).contains("default-image.png")) {

            // Allows both memory and disk caching and cross-fades the image in. ImageLoadListener
            // receives the load result.
            Glide.with(itemView.getContext()).load(image_path).skipMemoryCache(false).diskCacheStrategy(ImageCacheConfig.DEFAULT).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).listener(new ImageLoadListener()).into(image);
        }

        avail.setOnClickListener(new DigitalCouponClickListener(this, campaign, 1));

    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
