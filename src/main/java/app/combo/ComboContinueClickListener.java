/*
 * Handles taps on the combo meal screen's continue control in one of two modes chosen at
 * construction. Mode 0 moves the activity's ViewPager2 forward one page. It does so only after the
 * current page passes its check: the size page needs a selected size, and other pages ask the
 * presenter to validate their component. Any other mode places the order. It shows the loading
 * overlay, launches a presenter coroutine on the I/O dispatcher to add or update the combo item,
 * and adds the menu item to the cart with the activity's price and the quantity shown. It then
 * fetches remote config and hands the item to CheckoutCallback.
 */
package app.combo;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.cart.CartHelper;

import app.analytics.CheckoutCallback;
import app.combo3.ComboMealItem;
import app.config.RemoteConfig;
import config.AppConfig;

import com.ixravel.combo.ComboMealActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;


import app.cart.AppSessionStore;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

import app.binding.ComboMealActivityBinding;

import java.util.LinkedList;
import java.util.List;

public final class ComboContinueClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 pages forward, and every other value runs the
     * add-to-cart path.
     */
    public final int mode;
    public final ComboMealActivityBinding binding;
    public final ComboMealActivity activity;

    public ComboContinueClickListener(ComboMealActivityBinding binding, ComboMealActivity activity, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ViewPager2 viewPager = binding.viewPager;
                int currentItem = viewPager.getCurrentItem();
                int nextItem = currentItem + 1;
                // Without a presenter there is nothing to validate, so the tap does nothing.
                ComboSelectionListener combos = activity.presenter;
                if (combos != null) {
                    LinkedList pages = activity.pages;
                    // pages holds one ComboMealItem per pager page, indexed like the pager, so
                    // currentItem picks the page being left.
                    if (((ComboMealItem) pages.get(currentItem)).fragment instanceof ComboMealSizeFragment) {
                        MenuItem menuItem = ((ComboMealPresenter) combos).menuItem;
                        // With no menu item loaded there are no sizes to check, so the page stays
                        // put.
                        if (menuItem == null) {
                            return;
                        }
                        // Only move on once a size is selected
                        List<ModifierItem> modifierItems = menuItem.getSizes().getModifierItems();
                        boolean anySelected = false;
                        for (ModifierItem modifierItem : modifierItems) {
                            if (modifierItem.getAttributes().isSelected()) {
                                anySelected = true;
                                break;
                            }
                        }
                        if (!anySelected) {
                            return;
                        }
                    } else {
                        // Component pages carry their adapter position, which the presenter uses
                        // to check that the component's choices are complete; a false result keeps
                        // the user on this page.
                        int adapterPosition = ((ComboMealItem) pages.get(currentItem)).position;
                        if (!((ComboMealPresenter) combos).validateComponent(adapterPosition)) {
                            return;
                        }
                    }
                    // Smooth-scrolls one page on, for example from page 1 to page 2.
                    viewPager.setCurrentItem(nextItem, true);
                }
                return;
            }
            default: {
                // In a menu-only application ordering is blocked: a translated message, with an
                // English fallback, is shown and nothing is added.
                if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String rValue = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    FirebaseService.showMessage(binding.root.getContext(), rValue);
                    return;
                }
                ComboMealActivityBinding binding2 = activity.binding;
                if (binding2 != null) {
                    // isLoading and the visible clLoading overlay mark the order as in progress;
                    // both are reset below if no menu item is available.
                    activity.isLoading = true;
                    View clLoading = binding2.clLoading;
                    clLoading.setVisibility(View.VISIBLE);
                }

                GlobalScope scope = GlobalScope.INSTANCE;
                // There are three cases. A new item with itemIndex >= 0 runs ComboItemAddCoroutine
                // with false. A new item with a negative itemIndex runs ModifierValidator. Editing
                // runs ComboItemAddCoroutine with true and the current itemIndex. Each is launched
                // on the presenter's I/O dispatcher, and the cart steps below go on without
                // waiting for it.
                if (!activity.isEditing) {
                    int itemIndex = activity.itemIndex;
                    if (itemIndex >= 0) {
                        ComboSelectionListener presenterRef = activity.presenter;
                        if (presenterRef != null) {
                            ComboMealPresenter presenter2 = (ComboMealPresenter) presenterRef;
                            if (presenter2.menuItem != null) {
                                AppConfig.launch(scope, presenter2.helper.ioDispatcher(), null, new ComboItemAddCoroutine(presenter2, false, itemIndex), 2);
                            }
                        }
                    } else {
                        ComboSelectionListener presenterRef = activity.presenter;
                        if (presenterRef != null) {
                            ComboMealPresenter presenter = (ComboMealPresenter) presenterRef;
                            AppConfig.launch(scope, presenter.helper.ioDispatcher(), null, new ModifierValidator(presenter, null), 2);
                        }
                    }
                } else {
                    ComboSelectionListener presenterRef = activity.presenter;
                    if (presenterRef != null) {
                        int index = activity.itemIndex;
                        ComboMealPresenter presenter3 = (ComboMealPresenter) presenterRef;
                        if (presenter3.menuItem != null) {
                            AppConfig.launch(scope, presenter3.helper.ioDispatcher(), null, new ComboItemAddCoroutine(presenter3, true, index), 2);
                        }
                    }
                }

                ComboSelectionListener combos2 = activity.presenter;
                MenuItem menuItem3;
                if (combos2 != null) {
                    menuItem3 = ((ComboMealPresenter) combos2).menuItem;
                } else {
                    menuItem3 = null;
                }
                // Without a menu item there is nothing to add, so the loading overlay is hidden
                // again and the tap ends.
                if (menuItem3 == null) {
                    if (binding2 != null) {
                        activity.isLoading = false;
                        binding2.clLoading.setVisibility(View.GONE);
                    }
                    return;
                }
                ComboSelectionListener combos3 = activity.presenter;
                MenuCategory menuCategory3 = combos3 != null ? ((ComboMealPresenter) combos3).menuCategory : null;
                double price3 = activity.price;
                ComboMealActivityBinding activityBinding = activity.binding;
                TextView quantityView;
                CharSequence quantityText;
                // The quantity is read from the text of tvQuantity, so a shown "2" adds two of the
                // item at the activity's price.
                if (activityBinding != null && (quantityView = activityBinding.tvQuantity) != null) {
                    quantityText = quantityView.getText();
                } else {
                    quantityText = null;
                }
                CartHelper.addToCart(activity, menuItem3, menuCategory3, price3, Integer.parseInt(String.valueOf(quantityText)));

                ComboSelectionListener combos4 = activity.presenter;
                MenuItem addedItem;
                if (combos4 != null) {
                    addedItem = ((ComboMealPresenter) combos4).menuItem;
                } else {
                    addedItem = null;
                }
                // Kotlin's checkNotNull throws a NullPointerException if the presenter has no menu
                // item at this point.
                Intrinsics.checkNotNull(addedItem);
                double price4 = activity.price;
                RemoteConfig instance2 = RemoteConfig.getInstance();
                // CheckoutCallback runs once the remote config fetch-and-activate completes. It
                // receives a one-item list holding the added item, plus the activity and the
                // price.
                instance2.fetchAndActivate().addOnCompleteListener(new CheckoutCallback(instance2, Collections.singletonList(addedItem), activity, price4, 0));
                return;
            }
        }
    }
}
