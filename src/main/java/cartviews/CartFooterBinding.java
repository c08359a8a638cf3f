package cartviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

/**
 * The views of the cart screen's main part (layout fragment_cart): promo code entry, applied
 * promotion, totals and the checkout button.
 */
public final class CartFooterBinding {
    public final View rootView;
    public final MaterialButton checkoutButton;
    public final View promoLayout;
    public final EditText promoInput;
    public final EditText codeInput;
    public final MaterialButton applyButton;
    public final TextView promoMessage;
    /** The applied coupon: its code, description and remove button, shown in couponContainer. */
    public final EditText couponInput;
    public final TextView appliedCouponText;
    public final TextView couponDescription;
    public final View couponContainer;
    public final TextView removeCouponButton;
    public final View promotionLayout;
    public final View appliedPromotionLayout;
    public final View campaignLayout;
    public final View promoItemLayout;
    public final TextView promoName;
    public final TextView promoActionText;
    public final View totalProgress;
    public final View totalLoader;
    public final TextView subtotalText;
    public final View discountRow;
    public final TextView discountText;
    public final View extraChargeRow;
    public final View differenceRow;
    public final TextView differenceText;
    public final RecyclerView chargesList;
    public final TextView totalText;
    /** The totals' labels: subtotal, discount, the loyalty amount redeemed (difference row), total. */
    public final TextView subtotalLabel, discountLabel, differenceLabel, totalLabel;
    public final Content contentBinding;
    public final PromoItem promoItem;

    /** The promotion item row (promo_item_layout): its image, texts, buttons and notes. */
    public static final class PromoItem {
        public final View promotionImage, promotionName, promotionModifiers, promotionPrice, promotionEdit,
                promotionButton, promotionQuantity, promotionNotesLayout;
        public final EditText promotionNotes;

        public PromoItem(View root) {
            promotionImage = root.findViewById(R.id.promotion_image);
            promotionName = root.findViewById(R.id.promotion_name);
            promotionModifiers = root.findViewById(R.id.promotion_modifiers);
            promotionPrice = root.findViewById(R.id.promotion_price);
            promotionEdit = root.findViewById(R.id.promotion_edit);
            promotionButton = root.findViewById(R.id.promotion_button);
            promotionQuantity = root.findViewById(R.id.promotion_quantity);
            promotionNotesLayout = root.findViewById(R.id.promotion_notes_layout);
            promotionNotes = root.findViewById(R.id.promotion_notes);
        }
    }

    /** The header image part of the cart screen. */
    public static final class Content {
        public final View image;

        public Content(View image) {
            this.image = image;
        }
    }

    public CartFooterBinding(View root) {
        rootView = root;
        checkoutButton = root.findViewById(R.id.checkout_button);
        promoLayout = root.findViewById(R.id.promo_layout);
        codeInput = root.findViewById(R.id.promo_code_input);
        promoInput = codeInput;
        applyButton = root.findViewById(R.id.promo_apply_button);
        promoMessage = root.findViewById(R.id.promo_message);
        couponInput = codeInput;
        appliedCouponText = root.findViewById(R.id.applied_coupon_text);
        couponDescription = root.findViewById(R.id.coupon_description);
        couponContainer = root.findViewById(R.id.coupon_container);
        removeCouponButton = root.findViewById(R.id.remove_coupon_button);
        promotionLayout = root.findViewById(R.id.promotion_layout);
        appliedPromotionLayout = promotionLayout;
        campaignLayout = root.findViewById(R.id.campaign_layout);
        promoItemLayout = root.findViewById(R.id.promo_item_layout);
        promoItem = new PromoItem(root);
        promoName = root.findViewById(R.id.promo_name);
        promoActionText = root.findViewById(R.id.promo_action_text);
        totalProgress = root.findViewById(R.id.total_progress);
        totalLoader = totalProgress;
        subtotalText = root.findViewById(R.id.subtotal_text);
        discountRow = root.findViewById(R.id.discount_row);
        discountText = root.findViewById(R.id.discount_text);
        extraChargeRow = root.findViewById(R.id.extra_charge_row);
        differenceRow = root.findViewById(R.id.difference_row);
        differenceText = root.findViewById(R.id.difference_text);
        chargesList = root.findViewById(R.id.charges_list);
        totalText = root.findViewById(R.id.total_text);
        subtotalLabel = root.findViewById(R.id.subtotal_label);
        discountLabel = root.findViewById(R.id.discount_label);
        differenceLabel = root.findViewById(R.id.difference_label);
        totalLabel = root.findViewById(R.id.total_label);
        contentBinding = new Content(root.findViewById(R.id.cart_image));
    }
}
