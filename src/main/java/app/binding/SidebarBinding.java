package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jasmisbahrain.android.R;

import androidx.viewbinding.ViewBinding;

/**
 * The main screen's side menu (layout sidebar): the concept image, its entries (the social links
 * show when the concept has them) and the list of CMS pages.
 */
public final class SidebarBinding implements ViewBinding {
    public final View root;
    public final ImageView concept;
    public final TextView signIn;
    public final TextView delivery;
    public final TextView subscriptions;
    public final TextView orders;
    public final TextView favorites;
    public final TextView language;
    public final TextView country;
    public final TextView contact;
    public final TextView whatsapp;
    public final TextView share;
    public final TextView rate;
    public final TextView promotions;
    public final TextView loyalty;
    public final TextView notifications;
    public final TextView feedback;
    public final TextView facebook;
    public final TextView twitter;
    public final TextView instagram;
    public final TextView youtube;
    public final TextView website;
    public final LinearLayout layoutCmsPages;

    private SidebarBinding(View root) {
        this.root = root;
        this.concept = root.findViewById(R.id.concept);
        this.signIn = root.findViewById(R.id.sidebar_sign_in);
        this.delivery = root.findViewById(R.id.sidebar_delivery);
        this.subscriptions = root.findViewById(R.id.sidebar_subscriptions);
        this.orders = root.findViewById(R.id.sidebar_orders);
        this.favorites = root.findViewById(R.id.sidebar_favorites);
        this.language = root.findViewById(R.id.sidebar_language);
        this.country = root.findViewById(R.id.sidebar_country);
        this.contact = root.findViewById(R.id.sidebar_contact);
        this.whatsapp = root.findViewById(R.id.sidebar_whatsapp);
        this.share = root.findViewById(R.id.sidebar_share);
        this.rate = root.findViewById(R.id.sidebar_rate);
        this.promotions = root.findViewById(R.id.sidebar_promotions);
        this.loyalty = root.findViewById(R.id.sidebar_loyalty);
        this.notifications = root.findViewById(R.id.sidebar_notifications);
        this.feedback = root.findViewById(R.id.sidebar_feedback);
        this.facebook = root.findViewById(R.id.sidebar_facebook);
        this.twitter = root.findViewById(R.id.sidebar_twitter);
        this.instagram = root.findViewById(R.id.sidebar_instagram);
        this.youtube = root.findViewById(R.id.sidebar_youtube);
        this.website = root.findViewById(R.id.sidebar_website);
        this.layoutCmsPages = root.findViewById(R.id.layout_cms_pages);
    }

    public static SidebarBinding bind(View rootView) {
        return new SidebarBinding(rootView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
