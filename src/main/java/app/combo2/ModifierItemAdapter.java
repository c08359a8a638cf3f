/*
 * Shows the modifier options of one group in a combo, one card per option, with a selection icon,
 * an optional image, the name with any surcharge, and a quantity stepper. onCreateViewHolder looks
 * up every child view by ID and fails at once if one is missing. onBindViewHolder then fills the
 * card from the option's attributes. Taps on the row and on the up button go to
 * ModifierItemClickListener in modes 0 and 1, and the down button goes to cart's ClickHandler in
 * mode 2, and each of them receives this adapter. Whether a surcharge shows also depends on the
 * presenter's groupFreeState entry for this group.
 */
package app.combo2;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModifierItemBinding;
import app.cart.AppHelper;
import app.combo.ComboMealPresenter;
import app.combo.ComboSelectionListener;
import app.typeref.ViewFinder;

import cart.ClickHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import formatting.PriceFormatter;

import imagecache.ImageCacheConfig;
import imaging.ImageCallback;

import kotlin.jvm.functions.Function0;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

public final class ModifierItemAdapter extends RecyclerView.Adapter {
    /**
     * The group's ID is the key into groupFreeState, and the group's maximum decides whether
     * quantity steppers can appear at all.
     */
    public final ModifierGroup group;
    public final Function0 onModifiersChanged;
    /**
     * Held by reference, not copied, so the adapter always reads the caller's current list.
     */
    public final ArrayList<ModifierItem> modifierItems;
    /**
     * This is cast to ComboMealPresenter during binding, so it must be that implementation.
     */
    public final ComboSelectionListener comboPresenter;

    public ModifierItemAdapter(ModifierGroup modifierGroup, ArrayList<ModifierItem> modifierItems,
                               ComboSelectionListener comboPresenter, Function0 function0) {
        super();
        this.group = modifierGroup;
        this.modifierItems = modifierItems;
        this.comboPresenter = comboPresenter;
        this.onModifiersChanged = function0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_combo_item_modifiers, parent, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // can name the exact view that is missing.
        int i = R.id.check;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, view);
        if (imageView != null) {
            i = R.id.check_layout;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, view);
            if (frameLayout != null) {
                i = R.id.clickable_layout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
                if (linearLayout != null) {
                    i = company.tap.gosellapi.R.id.container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                    if (constraintLayout != null) {
                        i = org.koin.android.R.id.image;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, view);
                        if (imageView2 != null) {
                            i = R.id.modifierNameAndPrice;
                            TextView textView = (TextView) ViewFinder.findChildViewById(i, view);
                            if (textView != null) {
                                i = R.id.quantity;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, view);
                                if (textView2 != null) {
                                    i = R.id.quantity_container;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                                    if (constraintLayout2 != null) {
                                        i = R.id.quantityDown;
                                        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(i, view);
                                        if (imageButton != null) {
                                            i = R.id.quantityUp;
                                            ImageButton imageButton1 = (ImageButton) ViewFinder.findChildViewById(i, view);
                                            if (imageButton1 != null) {


                                                // The inflated root is cast to CardView, so the item
                                                // layout's root element must be a CardView.
                                                ModifierItemBinding binding = new ModifierItemBinding(
                                                        (CardView) view,
                                                        imageView,
                                                        frameLayout,
                                                        linearLayout,
                                                        constraintLayout,
                                                        imageView2,
                                                        textView,
                                                        textView2,
                                                        constraintLayout2,
                                                        imageButton,
                                                        imageButton1
                                                );
                                                return new ModifierItemHolder(binding);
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
        // This is reached only after some lookup returned null. getResourceName turns the ID left
        // in i into a readable resource name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int getItemCount() {
        return this.modifierItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ModifierItemHolder holder = (ModifierItemHolder) viewHolder;

        Object object = modifierItems.get(i);
        ModifierItem modifierItem = (ModifierItem) object;


        // Selected options get the selected size icon and all others the unselected one. Both
        // branches set an icon, so a recycled card never keeps the previous option's icon.
        if (modifierItem.getAttributes().isSelected()) {
            ((ImageView) holder.binding.iconView).setImageResource(R.drawable.size_selected);
        } else {
            ((ImageView) holder.binding.iconView).setImageResource(R.drawable.size_unselected);
        }

        ((LinearLayout) holder.binding.containerView).setOnClickListener(
                new ModifierItemClickListener(
                        modifierItem,
                        this,
                        holder,
                        0
                )
        );

        // The image view is shown only when the URL is non-null, is not the text "null" under the
        // StringUtils check, is non-empty, and does not contain default-image.png. Every other
        // case hides the view.
        String image = modifierItem.getAttributes().getImage();
        ImageView imgView = (ImageView) holder.binding.coordinatorView;

        if (image != null && !StringUtils.equalsIgnoreCase(image, "null", true) && image.length() != 0) {
            Locale locale = Locale.ROOT;
            // Lower-casing uses Locale.ROOT so the placeholder check gives the same answer on
            // every device locale, including ones such as Turkish with special casing rules for I.
            String toLowerCase = image.toLowerCase(locale);
            if (!StringUtils.contains(toLowerCase, "default-image.png", false)) {

                RequestBuilder request = Glide.with(
                                ((CardView) holder.binding.headerCard).getContext()
                        )
                        .load(image)
                        .apply(ImageCallback.defaultOptions())
                        .centerCrop();

                // Disk caching follows ImageCacheConfig.transformation. The cast is needed because
                // request is declared as a raw RequestBuilder.
                request = (RequestBuilder) request.diskCacheStrategy(ImageCacheConfig.transformation);


                request.into(imgView);
                // Visibility is set on every branch because holders are recycled and would
                // otherwise keep the previous option's state.
                imgView.setVisibility(View.VISIBLE);
            } else {
                imgView.setVisibility(View.GONE);
            }
        } else {
            imgView.setVisibility(View.GONE);
        }


        // priceSuffix stays empty unless the option costs more than zero and its group is not
        // marked free in the presenter.
        String priceSuffix = "";
        String modifierName_translated_str_1;

        if ("" == "1") {
            modifierName_translated_str_1 = "+" + PriceFormatter.formatPrice(modifierItem.getAttributes().getPrice());

        } else if (AppHelper.getInstance().isArabic()) {
            // In Arabic the plus sign goes after the price, so a formatted "1.500" becomes
            // "1.500+", while the other branch gives "+1.500".
            String priceString = PriceFormatter.formatPrice(modifierItem.getAttributes().getPrice())
                    .toString();
            modifierName_translated_str_1 = priceString + "+";
        } else {
            modifierName_translated_str_1 = "+" + PriceFormatter.formatPrice(modifierItem.getAttributes().getPrice());
        }
        // Options priced at zero or below skip the suffix and show the name alone.
        if (!(modifierItem.getAttributes().getPrice() <= 0.0)) {
            ComboMealPresenter comboMealPresenter = (ComboMealPresenter) this.comboPresenter;
            // groupFreeState maps a group ID to whether prices are still shown. A missing entry, a
            // null value or true all keep the surcharge, and only an explicit false hides it.
            if (comboMealPresenter.groupFreeState.containsKey(group.getId())) {
                Boolean showPrice = (Boolean) comboMealPresenter.groupFreeState.get(group.getId());
                if (showPrice == null || showPrice.booleanValue()) {
                    priceSuffix = modifierName_translated_str_1;
                }
            } else {
                priceSuffix = modifierName_translated_str_1;
            }
        }


        // Name and suffix are joined with one space and parsed as HTML, so any markup in the
        // translated name is rendered rather than shown as text.
        holder.binding.titleView.setText(
                Html.fromHtml(
                        modifierItem.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag())
                                +
                                " " +
                                priceSuffix
                ), TextView.BufferType.SPANNABLE
        );

        TextView textView = holder.binding.subtitleView;
        // The quantity is turned into a string first, then passed through
        // PriceFormatter.formatQuantity for display.
        String formattedQuantity = PriceFormatter.formatQuantity(String.valueOf(modifierItem.getAttributes().getQuantity()));
        textView.setText(
                formattedQuantity
        );


        ConstraintLayout quantityContainer = (ConstraintLayout) holder.binding.extraView;


        // The stepper appears only when the group allows more than one pick, the option is
        // selected, and the option's own maximum is above 1. For example, a group maximum of 3
        // with a selected option whose maximum is 1 keeps the stepper hidden.
        boolean groupCheck = group.getAttributes().getMaximum() > 1;
        boolean isSelectedCheck = modifierItem.getAttributes().isSelected();
        boolean maxCheck = modifierItem.getAttributes().getMaximum() > 1;

        int visibility = (groupCheck && isSelectedCheck && maxCheck) ? View.VISIBLE : View.GONE;
        quantityContainer.setVisibility(visibility);

        ImageButton quantityDown = (ImageButton) holder.binding.shimmerView;

        quantityDown.setClickable(modifierItem.getAttributes().getQuantity() != 1);

        // The down icon is orange for any quantity other than 1 and grey at exactly 1. For
        // example, quantity 2 shows orange.
        if (modifierItem.getAttributes().getQuantity() != 1) {
            quantityDown.setImageResource(R.drawable.quantity_down_orange);
        } else {
            quantityDown.setImageResource(R.drawable.quantity_down_gray);
        }

        // The down button is handled by cart's ClickHandler in mode 2.
        quantityDown.setOnClickListener(new ClickHandler(
                2,
                modifierItem,
                this
        ));


        ImageButton quantityUp = (ImageButton) holder.binding.listView;

        quantityUp.setClickable(
                modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()
        );

        // The up icon is orange while quantity is below the option's maximum and grey once it
        // reaches it. For example, quantity 3 with a maximum of 3 shows grey.
        if (modifierItem.getAttributes().getQuantity() < modifierItem.getAttributes().getMaximum()) {
            quantityUp.setImageResource(R.drawable.quantity_up_orange);
        } else {
            quantityUp.setImageResource(R.drawable.quantity_up_gray);
        }

        // This is the same listener type as the row click, told apart by mode 1 instead of 0.
        quantityUp.setOnClickListener(
                new ModifierItemClickListener(
                        modifierItem,
                        this,
                        holder,
                        1
                )
        );

    }
}
