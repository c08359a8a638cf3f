/*
 * Binds each entry of a fixed MenuItem array to a menu card, filling the image, name, description,
 * calorie badge, current price, struck-through list price, favorite heart and sold-out banner.
 * onCreateViewHolder looks up every child view once and wraps them in a binding held by
 * NewMenuItemViewHolder. onBindViewHolder reads the store key, locale, favorites, login state and
 * menu-only flag from the session singletons on every bind, so a card shows the session state at
 * the time it was bound. Taps on the card body, image, favorite area and add-to-bag button go to
 * the three constructor callbacks, along with the category and the row's item. Holders are
 * recycled, so the visibilities, tints and enabled flag set in one branch of the bind are also set
 * in the other.
 */
package app.elvetro.menu;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;


import app.binding.ItemMenuItemNewBinding;

import imagecache.ImageCacheConfig;

import app.main.menu.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.fulladdress.adapter.ActionClickListener;
import com.ixravel.newmenu.adapter.AddToBagListener;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.views.SlantedTextView;

import app.typeref.ViewFinder;

import formatting.PriceFormatter;

import imaging.ImageCallback;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.combo.ImageLoadVisibilityListener;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;

import text.StringUtils;

/**
 * The adapter is used without a holder type parameter, so onBindViewHolder casts each holder back
 * to NewMenuItemViewHolder.
 */
public final class MenuItemAdapter extends RecyclerView.Adapter {

    /**
     * Rows follow array order, and getItemCount returns this array's length, so the array fixes
     * the row count and must not be null.
     */
    public final MenuItem[] menuItems;
    /**
     * Invoked with the category and the item when the card body is tapped, and also handed to the
     * image's click listener.
     */
    public final Function2 onSelect;
    /**
     * Passed to the favorite area's ItemClickListener along with the holder, item and category.
     */
    public final Function3 onAddRemoveFavorite;
    /**
     * One category shared by every row; each listener receives it together with that row's item.
     */
    public final MenuCategory menuCategory;
    /**
     * Given to the add-to-bag listener together with the item and the price for the current store.
     */
    public final Function3 onAddToCart;

    public MenuItemAdapter(MenuCategory menuCategory, MenuItem[] menuItems,
                           Function2 onSelect, Function3 onAddRemoveFavorite,
                           Function3 onAddToCart) {
        this.menuCategory = menuCategory;
        this.menuItems = menuItems;
        this.onSelect = onSelect;
        this.onAddRemoveFavorite = onAddRemoveFavorite;
        this.onAddToCart = onAddToCart;
    }

    @Override
    public int getItemCount() {
        return this.menuItems.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewMenuItemViewHolder menuItemViewHolder = (NewMenuItemViewHolder) viewHolder;
        // Guards against a position past the array end; for such a position nothing is bound and a
        // recycled card keeps its previous content.
        if (i < this.menuItems.length) {
            MenuItem menuItem = this.menuItems[i];
            MenuCategory menuCategory = this.menuCategory;
            Function2 onSelect = this.onSelect;
            Function3 onAddRemoveFavorite = this.onAddRemoveFavorite;
            Function3 onAddToCart = this.onAddToCart;
            TypedValue typedValue = new TypedValue();
            // Reads the theme's colorPrimary. The TypedArray is recycled right after reading, and
            // if the attribute is missing, getColor falls back to its default argument of 0.
            TypedArray attributes = menuItemViewHolder.itemView.getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.colorPrimary});
            int color = attributes.getColor(0, 0);
            attributes.recycle();
            // Tints and colors are built once per bind: the primary tint for an active add-to-bag
            // button, the disabled tint for menu-only or sold-out cards, and the sold-out or
            // transparent filters for the image.
            ColorStateList primaryTint = ColorStateList.valueOf(color);
            ColorStateList disabledTint = ColorStateList.valueOf(ContextCompat.getColor(menuItemViewHolder.itemView.getContext(), R.color.disabled_tint));
            int soldOutColor = ContextCompat.getColor(menuItemViewHolder.itemView.getContext(), R.color.soldout);
            int transparentColor = ContextCompat.getColor(menuItemViewHolder.itemView.getContext(), android.R.color.transparent);
            ItemMenuItemNewBinding binding = menuItemViewHolder.binding;
            // A type 0 MenuLongClickListener returns false, so a long press on the card is not
            // consumed.
            binding.root.setOnLongClickListener(new MenuLongClickListener(0));
            // Favorite state is looked up by item id on every bind; the icon color set here is set
            // again further down, once login and combo status are also checked.
            boolean isFavorite = AppSessionStore.getInstance().getFavorites().contains(menuItem.getId());
            int defaultColor = menuItemViewHolder.defaultColor;
            int favoriteColor = menuItemViewHolder.favoriteColor;
            binding.favoriteIcon.setColorFilter(isFavorite ? favoriteColor : defaultColor);
            // The price for the current store key is read once and reused for the click listener,
            // the price text and its visibility, and the add-to-bag listener.
            double price = menuItem.getPrice(AppSessionStore.getStoreKey());
            MenuItemClickListener menuItemClickListener = new MenuItemClickListener(onSelect, menuCategory, menuItem, menuItemViewHolder, price);
            binding.container.setOnClickListener(menuItemClickListener);
            // The image view gets its own click listener, built from the selection callback, the
            // category and the item.
            binding.imageItem.setOnClickListener(new ActionClickListener(3, onSelect, menuCategory, menuItem));
            String image = menuItem.getImage();
            String defaultImage = "https://cdn.menu.example/system/default-image.png";
            // The null check comes first, so length() is never called on null; a null value, the
            // text "null" or an empty string all fall back to the default image.
            if (image == null || StringUtils.isEqual(image, "null", true) || image.length() == 0) {
                image = defaultImage;
            } else {
                String lowerCase = image.toLowerCase();
                // A path that already names the default image file is replaced by the default URL
                // instead of being passed to resolveImageUrl; any other path is resolved.
                if (!StringUtils.contains(lowerCase, "default-image.png", false)) {
                    image = PriceFormatter.resolveImageUrl(image);
                } else {
                    image = defaultImage;
                }
            }
            // The Glide request keeps memory caching on, uses the shared disk-cache setting and
            // then applies the options from ImageCallback before the listener and target are
            // attached.
            RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(menuItemViewHolder.itemView.getContext()).load(image).skipMemoryCache(false)).diskCacheStrategy(ImageCacheConfig.DEFAULT))
                    .apply(ImageCallback.create());
            // The load result goes to a listener tied to this holder; the listener is attached
            // before into() starts the request.
            request.listener(new ImageLoadVisibilityListener(menuItemViewHolder, 7));
            request.into(binding.imageItem);
            // The description uses the current locale tag; a null, empty or "null" value is shown
            // as an empty string so that a recycled card does not keep old text.
            String description = menuItem.getDescription(AppHelper.getInstance().getLocaleTag());
            if (description == null || description.length() == 0 || StringUtils.isEqual(description, "null", true)) {
                description = "";
            }
            binding.itemDescription.setText(description);
            String calories = menuItem.getCalories();
            int calorieCount = menuItem.getCalorieCount();
            StringBuilder stringBuilder = new StringBuilder();
            // The translated label carries an "(x)" placeholder, and removing it leaves only the
            // unit, so the default "(x) cal" becomes " cal".
            String calorieLabel = AppSessionStore.getInstance().translateWithDefault("calories_label", "(x) cal");
            String calorieUnit = StringUtils.replace(calorieLabel, "(x)", "");
            stringBuilder.append("(");
            // This labeled block lets the string branch skip the numeric fallback with a break;
            // the count is used only when the string is null, blank, "null" or "0".
            appendCalories:
            {
                // Because trim().length() > 0 is checked first, the loop below always finds at
                // least one non-blank character.
                if (calories != null && calories.trim().length() > 0) {
                    // Trim characters up to ' ' from both ends before comparing.
                    int end = calories.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Worked example: for "  0 " (length 4) the loop moves start from 0 to 2, then
                    // moves end from 3 to 2 and stops, so the trimmed text is "0".
                    while (start <= end) {
                        boolean blank = calories.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!blank) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // Uses the trimmed value only for the "null" and "0" checks.
                    if (!"null".equals(calories.subSequence(start, end + 1).toString())) {
                        // This second pass repeats the same trim on the unchanged string, so
                        // start2 and end2 end up equal to start and end.
                        int end2 = calories.length() - 1;
                        int start2 = 0;
                        boolean startFound2 = false;
                        while (start2 <= end2) {
                            boolean blank2 = calories.charAt(!startFound2 ? start2 : end2) <= ' ';
                            if (!startFound2) {
                                if (!blank2) {
                                    startFound2 = true;
                                } else {
                                    start2++;
                                }
                            } else if (!blank2) {
                                break;
                            } else {
                                end2--;
                            }
                        }
                        if (!"0".equals(calories.subSequence(start2, end2 + 1).toString())) {
                            // The untrimmed string is appended, so any surrounding spaces appear
                            // inside the parentheses.
                            stringBuilder.append(calories);
                            break appendCalories;
                        }
                    }
                }
                // Numeric fallback: a count of 0 appends nothing, which leaves the badge hidden
                // below.
                if (calorieCount != 0) {
                    stringBuilder.append(String.valueOf(calorieCount));
                }
            }
            // The builder starts as "(", so a length above 1 means a value was appended; for
            // example, calories "250" gives "(250" and true, while blank calories with a count of
            // 0 leave "(" and false.
            boolean hasCalories = stringBuilder.length() > 1;
            StringBuilder caloriesText = stringBuilder.append(" ").append(calorieUnit).append(")");
            // The card shows only when a calorie value was appended above.
            if (hasCalories) {
                binding.cvCalories.setVisibility(View.VISIBLE);
                binding.itemCalories.setText(caloriesText);
            } else {
                binding.cvCalories.setVisibility(View.GONE);
            }
            // The formatted price is set even when it will be hidden, so a recycled card never
            // shows a stale price.
            SpannedString priceText = PriceFormatter.formatPrice(price);
            AppCompatTextView priceView = binding.itemPrice;
            priceView.setText(priceText);
            // For a price of 0 or less, INVISIBLE is used instead of GONE, so the price keeps its
            // space in the layout.
            if (price > 0.0d) {
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.INVISIBLE);
            }
            binding.itemName.setText(menuItem.getName(AppHelper.getInstance().getLocaleTag()));
            // The values 0 and 4 are View.VISIBLE and View.INVISIBLE: the heart shows only for
            // logged-in users on non-combo items, and it keeps its space otherwise.
            int favoriteVisibility = SessionStore.getInstance().isLoggedIn() && !menuItem.isCombo ? 0 : 4;
            binding.favoriteCard.setVisibility(favoriteVisibility);
            // The icon color is computed again, this time with login and combo status, so a guest
            // or combo card gets the default color even if its id is in favorites.
            if (SessionStore.getInstance().isLoggedIn() && !menuItem.isCombo &&
                    AppSessionStore.getInstance().getFavorites().contains(menuItem.getId())) {
                binding.favoriteIcon.setColorFilter(menuItemViewHolder.favoriteColor);
            } else {
                binding.favoriteIcon.setColorFilter(menuItemViewHolder.defaultColor);
            }
            // Favorite taps go through an ItemClickListener built from the holder, item, favorite
            // callback and category.
            binding.favoriteContainer.setOnClickListener(new ItemClickListener(menuItemViewHolder, menuItem, onAddRemoveFavorite, menuCategory, 2));
            binding.addToBag.setText(AppSessionStore.getInstance().translateWithDefault("add_to_bag", "Add to Bag"));
            // In menu-only mode the button gets the disabled tint; otherwise the drawable
            // background is set. Both the sold-out and in-stock paths below set the tint again.
            if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                binding.addToBag.setBackgroundTintList(disabledTint);

            } else {
                binding.addToBag.setBackgroundResource(R.drawable.background_add_to_bag);
            }

            // The listener is attached in every state; whether a tap reaches it depends on the
            // enabled flag set further down.
            binding.addToBag.setOnClickListener(new AddToBagListener(menuItemViewHolder, onAddToCart, menuItem, price, 0));
            // The sold-out banner uses direction 0 in Arabic and 1 in all other cases.
            if (AppHelper.getInstance().isArabic()) {
                binding.stvSoldout.setDirection(0);
            } else {
                binding.stvSoldout.setDirection(1);
            }
            // A positive list price is shown struck through, along with the discount indicator; a
            // value of 0 or less hides both.
            if (menuItem.getListPrice() > 0.0d) {
                SpannedString listPriceText = PriceFormatter.formatPrice(menuItem.getListPrice());
                SpannableString spannableString = new SpannableString(listPriceText);
                // The strikethrough span covers the whole formatted text, from index 0 to its
                // length.
                spannableString.setSpan(new StrikethroughSpan(), 0, listPriceText.length(), 0);
                binding.oldPrice.setText(spannableString);
                binding.oldPrice.setVisibility(View.VISIBLE);
                binding.discountIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.oldPrice.setVisibility(View.GONE);
                binding.discountIndicator.setVisibility(View.GONE);
            }
            // An item counts as sold out when the current store key is in its out-of-stock
            // locations; with no store key the lookup is skipped and the card is treated as in
            // stock.
            if (AppSessionStore.getStoreKey() != null && menuItem.getOutOfStockLocations().contains(AppSessionStore.getStoreKey())) {
                binding.stvSoldout.setText(AppSessionStore.getInstance().translateWithDefault("sold_out", "SOLD OUT"));
                // Requests a redraw so the banner repaints with the new text.
                binding.stvSoldout.postInvalidate();
                binding.stvSoldout.setVisibility(View.VISIBLE);
                binding.imageItem.setColorFilter(soldOutColor);
                binding.addToBag.setBackgroundTintList(disabledTint);
                binding.addToBag.setEnabled(false);
                // This return skips the in-stock reset below, so the button stays disabled and the
                // image stays tinted.
                return;
            }
            // The transparent filter clears a sold-out tint left on a recycled card.
            binding.imageItem.setColorFilter(transparentColor);
            boolean menuOnly = AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly();
            // The menu-only flag is read again, so an in-stock card gets the disabled tint in
            // menu-only mode and the primary tint otherwise.
            binding.addToBag.setBackgroundTintList(menuOnly ? disabledTint : primaryTint);
            binding.stvSoldout.setVisibility(View.GONE);
            // Re-enables a button that a previous sold-out item may have disabled.
            binding.addToBag.setEnabled(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false, because RecyclerView attaches the item
        // view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new, viewGroup, false);
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // below names that id.
        int viewId = R.id.add_to_bag;
        AppCompatButton addToBag = (AppCompatButton) ViewFinder.find(viewId, view);
        if (addToBag != null) {
            // The container id comes from a different R class than the other ids looked up here.
            viewId = company.tap.gosellapi.R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewFinder.find(viewId, view);
            if (container != null) {
                viewId = R.id.cv_calories;
                MaterialCardView cvCalories = (MaterialCardView) ViewFinder.find(viewId, view);
                if (cvCalories != null) {
                    viewId = R.id.discount_indicator;
                    ImageView discountIndicator = (ImageView) ViewFinder.find(viewId, view);
                    if (discountIndicator != null) {
                        viewId = R.id.favorite_card;
                        FrameLayout favoriteCard = (FrameLayout) ViewFinder.find(viewId, view);
                        if (favoriteCard != null) {
                            viewId = R.id.favorite_container;
                            RelativeLayout favoriteContainer = (RelativeLayout) ViewFinder.find(viewId, view);
                            if (favoriteContainer != null) {
                                viewId = R.id.favorite_icon;
                                AppCompatImageView favoriteIcon = (AppCompatImageView) ViewFinder.find(viewId, view);
                                if (favoriteIcon != null) {
                                    viewId = R.id.image_item;
                                    AppCompatImageView imageItem = (AppCompatImageView) ViewFinder.find(viewId, view);
                                    if (imageItem != null) {
                                        viewId = R.id.item_calories;
                                        AppCompatTextView itemCalories = (AppCompatTextView) ViewFinder.find(viewId, view);
                                        if (itemCalories != null) {
                                            viewId = R.id.item_description;
                                            AppCompatTextView itemDescription = (AppCompatTextView) ViewFinder.find(viewId, view);
                                            if (itemDescription != null) {
                                                viewId = R.id.item_name;
                                                AppCompatTextView itemName = (AppCompatTextView) ViewFinder.find(viewId, view);
                                                if (itemName != null) {
                                                    viewId = R.id.item_price;
                                                    AppCompatTextView itemPrice = (AppCompatTextView) ViewFinder.find(viewId, view);
                                                    if (itemPrice != null) {
                                                        viewId = R.id.old_price;
                                                        AppCompatTextView oldPrice = (AppCompatTextView) ViewFinder.find(viewId, view);
                                                        if (oldPrice != null) {
                                                            viewId = R.id.stvSoldout;
                                                            SlantedTextView stvSoldout = (SlantedTextView) ViewFinder.find(viewId, view);
                                                            if (stvSoldout != null) {
                                                                // The binding takes the root, cast to CardView, plus
                                                                // all fourteen child views; the holder sets its own
                                                                // colors in its constructor.
                                                                return new NewMenuItemViewHolder(new ItemMenuItemNewBinding((CardView) view, addToBag, container, cvCalories, discountIndicator, favoriteCard, favoriteContainer, favoriteIcon, imageItem, itemCalories, itemDescription, itemName, itemPrice, oldPrice, stvSoldout));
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
                }
            }
        }
        // This is reached only when a lookup returns null; for example, a layout without old_price
        // fails with that id's resource name in the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
