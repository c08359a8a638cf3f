/*
 * Shows an array of Campaign objects as promotion cards in a RecyclerView. onCreateViewHolder
 * inflates the item layout, checks that each required child view exists and wraps them in a
 * ScreenBinding2 inside a CampaignViewHolder that carries the current onSelect callback.
 * onBindViewHolder then fills a holder from one campaign, outlines the campaign that matches the
 * session's stored promo and loads its image with Glide. campaigns must be assigned before the
 * list is shown, since the count and binding read it directly.
 */
package app.adapters3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenBinding2;
import app.cart.AppSessionStore;
import app.checks.NullChecks;
import app.combo.ImageLoadVisibilityListener;
import imagecache.ImageCacheConfig;
import text.StringUtils;
import app.typeref.ViewFinder;

import cart.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class CampaignsAdapter extends RecyclerView.Adapter {

    /**
     * Backing data indexed by adapter position; it must be non-null whenever the RecyclerView asks
     * for the count or binds a row.
     */
    public Campaign[] campaigns;

    /**
     * Read only when a holder is created, so reassigning it later does not reach holders that
     * already exist.
     */
    public Function1 onSelect;

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. id always
     * holds the ID being looked up, so when a lookup returns null the exception names that first
     * missing view. For example, if digital_image is absent, id is still R.id.digital_image when
     * control falls out of the nested checks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotions, parent, false);
        View view = v;
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewFinder.find(R.id.card, v);
        if (card != null) {
            id = R.id.digital_desc;
            TextView digitalDesc = (TextView) ViewFinder.find(R.id.digital_desc, v);
            if (digitalDesc != null) {
                id = R.id.digital_image;
                ImageView digitalImage = (ImageView) ViewFinder.find(R.id.digital_image, v);
                if (digitalImage != null) {
                    id = R.id.digital_name;
                    TextView digitalName = (TextView) ViewFinder.find(R.id.digital_name, v);
                    if (digitalName != null) {
                        id = R.id.divider;
                        View divider = ViewFinder.find(R.id.divider, v);
                        if (divider != null) {
                            id = R.id.image_ordertype;
                            ImageView imageOrderType = (ImageView) ViewFinder.find(R.id.image_ordertype, v);
                            if (imageOrderType != null) {
                                id = R.id.ordertype;
                                TextView orderType = (TextView) ViewFinder.find(R.id.ordertype, v);
                                if (orderType != null) {
                                    id = R.id.ordertype_requirements;
                                    LinearLayout orderTypeRequirements = (LinearLayout) ViewFinder.find(R.id.ordertype_requirements, v);
                                    if (orderTypeRequirements != null) {
                                        id = R.id.progress_image;
                                        ProgressBar progressImage = (ProgressBar) ViewFinder.find(R.id.progress_image, v);
                                        if (progressImage != null) {
                                            id = R.id.time_requirements;
                                            LinearLayout timeRequirements = (LinearLayout) ViewFinder.find(R.id.time_requirements, v);
                                            if (timeRequirements != null) {
                                                id = R.id.time_text;
                                                TextView timeText = (TextView) ViewFinder.find(R.id.time_text, v);
                                                if (timeText != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    ScreenBinding2 binding = new ScreenBinding2((ConstraintLayout) v, card, digitalDesc,
                                                            digitalImage, digitalName, divider, imageOrderType, orderType,
                                                            orderTypeRequirements, progressImage, timeRequirements, timeText);
                                                    return (RecyclerView.ViewHolder) (new CampaignViewHolder(binding, this.onSelect));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the failing ID goes
        // into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public int getItemCount() {
        return this.campaigns.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NullChecks.checkParameter(viewHolder, "holder");
        final CampaignViewHolder holder = (CampaignViewHolder) viewHolder;

        Campaign campaign = this.campaigns[position];
        NullChecks.checkParameter(campaign, "campaign");
        // A stroke width of 2 outlines the card whose id matches the session's campaign promo,
        // compared by StringUtils.textEquals. Every other case sets 0, so a recycled card never
        // keeps an outline from an earlier position.
        if (AppSessionStore.getInstance().getCampaignPromo() != null) {
            if (StringUtils.textEquals(campaign.getId(), AppSessionStore.getInstance().getCampaignPromo().getId(), true)) {
                holder.binding.cardView.setStrokeWidth(2);
            } else {
                holder.binding.cardView.setStrokeWidth(0);
            }
        } else {
            holder.binding.cardView.setStrokeWidth(0);
        }

        // The listener is replaced on each bind so that a click reports the campaign now shown,
        // not one bound earlier to this recycled holder.
        holder.binding.cardView.setOnClickListener(new ClickHandler(12, holder, campaign));
        ((TextView) holder.binding.labelView).setText(campaign.getAttributes().getName());
        ((TextView) holder.binding.container).setText(campaign.getAttributes().getDescription());
        // A null URI, the literal text "null" or an empty string all fall back to the placeholder
        // image address.
        String imageUri = campaign.getAttributes().getImageUri();
        String imgPh = "https://cdn.images.example/system/default-image.png";

        if (imageUri != null && !StringUtils.textEquals(imageUri, "null", true) && imageUri.length() != 0) {
            // Lowercasing with the default locale before the suffix check means a name such as
            // "DEFAULT-IMAGE.PNG" also maps to the placeholder.
            Locale locale = Locale.getDefault();
            NullChecks.checkValue(locale, "getDefault()");
            String lowerCaseUri = imageUri.toLowerCase(locale);
            NullChecks.checkValue(lowerCaseUri, "toLowerCase(...)");
            if (StringUtils.endsWith(lowerCaseUri, "default-image.png", false)) {
                imageUri = imgPh;
            }
        } else {
            imageUri = imgPh;
        }

        // Memory caching stays on, and disk caching follows ImageCacheConfig.DEFAULT.
        RequestBuilder request = (RequestBuilder) Glide.with(holder.itemView.getContext()).load(imageUri).skipMemoryCache(false);
        RequestBuilder requestBuilder = (RequestBuilder) (((RequestBuilder) request).diskCacheStrategy(ImageCacheConfig.DEFAULT));

        // The listener is attached before into(), which starts the load, so it sees the load's
        // outcome. into() on a recycled ImageView also replaces any request still pending for that
        // view.
        requestBuilder.listener(new ImageLoadVisibilityListener(holder, 8));
        requestBuilder.into((ImageView) holder.binding.iconView);
    }
}
