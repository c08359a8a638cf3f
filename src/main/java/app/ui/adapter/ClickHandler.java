/*
 * Turns a click on a list row into the matching action on its screen by switching on clickType,
 * with owner holding the adapter, view holder or dialog that made the row and target holding the
 * row's item. Each branch casts both objects to the types it expects and then reaches through them
 * to a listener, presenter, fragment or dialog to change selection state and redraw rows. Branches
 * include reporting a campaign, choosing combo sizes and modifiers, picking car makers, colours
 * and cars, opening a menu category, choosing a saved card or time slot and toggling filter
 * options. The position is the row index given when the handler is built.
 */
package app.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.ComboMealActivityBinding;

import app.cards.SavedCardsDialog;

import app.combo.ComboMealFragment;
import app.combo.ComboMealPresenter;
import app.combo.ComboSelectionListener;
import app.combo.ComponentSelectionCallback;
import app.combo.ComponentState;
import app.combo.PresenterRef;
import app.combo.ValueHolder;

import app.combo2.ComboSizeAdapter;
import app.combo2.ComponentModifierAdapter;

import app.list.holders.ComboViewHolder;
import app.list.holders.SectionViewHolder;


import app.cart.SessionStore;

import app.elvetro.dialog.CarColorDialog;
import app.elvetro.dialog.CarMakerDialog;

import text.StringUtils;
import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.combo.ComboMealActivity;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.adapter.CarListAdapter;
import com.ixravel.elvetro.adapter.CarOptionAdapter;
import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.newmenu.adapter.MenuCategoryAdapter;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.ixravel.subscription.premade.adapter.PreMadeStepAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

import translation.Translations;

import java.util.HashMap;
import java.util.Iterator;

import app.combo3.ComboModifierItem;

import logging.ErrorLogger;

import ui.callbacks.FilterOptionItem;

/**
 * One instance is attached per row, so owner and target must be objects of the types the branch
 * for clickType casts them to; any other pairing fails with a cast error at click time.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 9 each have their own case and every other value falls
     * to the filter-option branch.
     */
    public final int clickType;
    /**
     * Object that built the row, such as an adapter or view holder; each branch reads its listener
     * or host from this.
     */
    public final Object owner;
    /**
     * Row index fixed when the handler is built; it is not read again from the list when the click
     * happens.
     */
    public final int position;

    /**
     * Item shown in the row; some branches use it directly and others look the item up again by
     * position.
     */
    public final Object target;


    /**
     * Generic form, where the caller picks the branch by passing clickType.
     */
    public ClickHandler(int position, int clickType, Object owner, Object target) {
        this.clickType = clickType;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    /**
     * Fixes clickType at 4, the car maker branch, so callers need not pass the number.
     */
    public ClickHandler(CarOptionAdapter adapter, int position, CarMaker maker) {
        this.clickType = 4;
        this.owner = adapter;
        this.position = position;
        this.target = maker;
    }


    /**
     * Runs exactly one branch per click and returns; no branch rethrows or catches, so a failed
     * cast or null field ends the click with an exception.
     */
    @Override
    public final void onClick(View v) {
        int type = this.clickType;
        int position = this.position;
        Object target = this.target;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                CartPromoAdapter promoAdapter = (CartPromoAdapter) owner;
                Campaign campaign = (Campaign) target;
                promoAdapter.listener.onCampaignClicked(campaign, position);
                return;
            }
            // Combo component click: the adapter's listener leads to the fragment and its
            // selection listener, which must be a ComboMealPresenter; with no listener at either
            // step nothing happens.
            case 1: {
                ComponentModifierAdapter modifierAdapter = (ComponentModifierAdapter) owner;
                final ComponentModifierItem components = (ComponentModifierItem) target;
                boolean hasGroups = false;
                ComponentState state = modifierAdapter.listener;
                if (state != null) {
                    final ComboMealFragment fragment = state.fragment;
                    ComboSelectionListener selectionListener = fragment.listener;
                    if (selectionListener != null) {
                        // Built before the group check so both outcomes use the same callback; its
                        // argument tells whether the component has modifier groups.
                        final ComponentSelectionCallback callback = new ComponentSelectionCallback(fragment, components, position, modifierAdapter.layoutRes);
                        final ComboMealPresenter presenter = (ComboMealPresenter) selectionListener;
                        // The callback runs with true before groupFreeState is rebuilt, so it sees
                        // the map as it was before this click.
                        if (components.modifierGroups.size() >= 1) {
                            callback.invoke(true);
                            hasGroups = true;
                        }
                        if (hasGroups) {
                            // Clearing first means groups from a previously clicked component
                            // leave no stale entries in the shared presenter map.
                            Iterable modifierGroups = components.modifierGroups;
                            HashMap<String, Boolean> freeState = presenter.groupFreeState;
                            freeState.clear();
                            Iterator<ModifierGroup> groupIterator = modifierGroups.iterator();
                            while (groupIterator.hasNext()) {
                                ModifierGroup group = groupIterator.next();
                                // A group counts as hidden only when its visibility config has an
                                // initial value that StringUtils.equals matches to "hidden";
                                // hidden groups get no map entry at all.
                                boolean hidden = true;
                                VisibilityConfig config = group.getAttributes().getVisibilityConfig();
                                if (config == null || config.getInitialValue() == null || !StringUtils.equals(config.getInitialValue(), "hidden", true))
                                    hidden = false;
                                if (!hidden) {
                                    // A free count of 0 stores true for the group at once, without
                                    // looking at its items.
                                    if (group.getAttributes().getFreeModifiersCount() == 0) {
                                        String groupId = group.getId();
                                        freeState.put(groupId, true);
                                    } else {
                                        // Walks the selected items while counted stays below the
                                        // free count, updating the group's entry as it goes.
                                        int counted = 0;
                                        Iterator<ModifierItem> itemIterator = group.getModifierItems().iterator();
                                        while (itemIterator.hasNext()) {
                                            ModifierItem modifierItem = itemIterator.next();
                                            // Each selected item stores false and adds its
                                            // quantity to counted while Translations.addQuantity
                                            // for it and counted stays below the free count;
                                            // otherwise it stores true and sets counted to the
                                            // free count, so the guard skips every later item and
                                            // true stays.
                                            if (modifierItem.getAttributes().isSelected() && group.getAttributes().getFreeModifiersCount() > 0 && counted < group.getAttributes().getFreeModifiersCount())
                                                if (Translations.addQuantity(modifierItem, counted) < group.getAttributes().getFreeModifiersCount()) {
                                                    String groupId = group.getId();
                                                    freeState.put(groupId, false);
                                                    counted += modifierItem.getAttributes().getQuantity();
                                                } else {
                                                    String groupId = group.getId();
                                                    freeState.put(groupId, true);
                                                    counted = group.getAttributes().getFreeModifiersCount();
                                                }
                                        }
                                        // With a free count above 0 and no selected item counted,
                                        // the group still gets an entry, false, so every visible
                                        // group ends up in the map.
                                        if (counted == 0 && group.getAttributes().getFreeModifiersCount() > 0) {
                                            freeState.put(group.getId(), false);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A component with no modifier groups only runs the callback with
                            // false and leaves groupFreeState untouched.
                            callback.invoke(false);
                        }
                    }
                }
                return;
            }
            // Moves the combo pager from the clicked page to the next one with a smooth scroll,
            // e.g. position 2 shows page 3; nothing happens if the presenter reference or binding
            // is null.
            case 2: {
                SectionViewHolder sectionHolder = (SectionViewHolder) owner;
                ComboModifierItem comboModifierItem = (ComboModifierItem) target;
                int viewType = SectionViewHolder.VIEW_TYPE;
                PresenterRef presenterRef = sectionHolder.item;
                if (presenterRef != null) {
                    ComboMealPresenter presenter = (ComboMealPresenter) presenterRef.presenter;
                    int nextPage = position + 1;
                    ComboMealActivityBinding binding = ((ComboMealActivity) presenter.view)
                            .binding;
                    if (binding != null) {
                        binding.pager.setCurrentItem(nextPage, true);
                    }
                }
                return;
            }
            case 3: {
                ModifierItem modifierItem = (ModifierItem) target;
                ComboViewHolder comboHolder = (ComboViewHolder) owner;
                int viewType = ComboViewHolder.VIEW_TYPE;
                // Clicking the size that is already selected does nothing; only a change of size
                // runs this branch.
                if (!modifierItem.getAttributes().isSelected()) {
                    ValueHolder valueHolder = comboHolder.presenter;
                    if (valueHolder != null) {
                        ComboSizeAdapter sizeAdapter = valueHolder.data;
                        int previousPosition = sizeAdapter.selectedPosition;
                        ComboMealPresenter presenter = (ComboMealPresenter) sizeAdapter.comboPresenter;
                        MenuItem menuItem = presenter.menuItem;
                        if (menuItem != null) {
                            // A selectedPosition of -1 means no size was chosen yet, so there is
                            // no previous item to clear.
                            if (previousPosition != -1) {
                                ModifierItem previousItem = (ModifierItem) Translations.getModifierItem(menuItem, previousPosition);
                                previousItem.getAttributes().setSelected(false);
                            }
                            ModifierItem selectedItem = (ModifierItem) Translations.getModifierItem(menuItem, position);
                            selectedItem.getAttributes().setSelected(true);
                            // After the new size is marked, every component's visibility is worked
                            // out again and the activity redraws, since the chosen size can change
                            // what each component shows.
                            presenter.lastIndex = position;
                            Iterator<MenuItemComponents> componentIterator = presenter.componentsByIndex.values().iterator();
                            while (componentIterator.hasNext()) {
                                MenuItemComponents menuItemComponents = componentIterator.next();
                                presenter.resolveVisibility(menuItemComponents);
                            }
                            ((ComboMealActivity) presenter.view).refreshViews();
                        }

                        // selectedPosition still holds the old index here because it is updated
                        // last; e.g. old 2 and click 4 redraws rows 2 and 4, then stores 4.
                        int currentPosition = sizeAdapter.selectedPosition;
                        if (currentPosition != -1) {
                            sizeAdapter.notifyItemChanged(currentPosition);
                        }

                        sizeAdapter.notifyItemChanged(position);
                        // The adapter's rows and stored index are updated even when the presenter
                        // has no menu item.
                        sizeAdapter.selectedPosition = position;
                    }
                }
                return;
            }
            case 4: {
                CarOptionAdapter optionAdapter = (CarOptionAdapter) owner;
                CarMaker maker = (CarMaker) target;

                // Check if the clicked index is the last item
                if (position == optionAdapter.items.size() - 1) {
                    // The last row stands for a maker that is not listed: it shows the text field
                    // and its controls instead of reporting a choice.
                    final CarMakerDialog dialog = (CarMakerDialog) optionAdapter.picker;

                    dialog.descriptionText.setVisibility(View.VISIBLE);
                    dialog.makerInput.setVisibility(View.VISIBLE);
                    dialog.checkCard.setVisibility(View.VISIBLE);

                    // Posting the scroll lets it run after the views just made visible are
                    // processed, so the scroll can reach the new bottom of the dialog.
                    dialog.mainScroll.post(() -> dialog.mainScroll.fullScroll(View.FOCUS_DOWN));

                    // The check next to the typed name submits it as a maker that is not listed.
                    dialog.manualColorLayout.setOnClickListener(v2 -> dialog.listener.onCarMakerSelected(null, dialog.makerInput.getText().toString()));
                } else {
                    ((CarMakerDialog) optionAdapter.picker).listener.onCarMakerSelected(maker, null);
                }
                return;
            }
            // A colour row passes its target, which must be a String, straight to the colour
            // dialog's listener.
            case 5: {
                CarOptionAdapter optionAdapter = (CarOptionAdapter) owner;
                ((CarColorDialog) optionAdapter.picker).listener.onColorSelected((String) target);
                return;
            }
            case 6: {
                CarListAdapter carListAdapter = (CarListAdapter) owner;
                CustomerCar car = (CustomerCar) target;
                // A locked list ignores clicks entirely.
                if (!carListAdapter.locked) {
                    boolean alreadySelected = car.id.equals(carListAdapter.selectedCarId);
                    final ElvetroFragment fragment = (ElvetroFragment) carListAdapter.fragment;

                    // Selection toggles only outside selection mode and for a logged-in session;
                    // otherwise the click has no effect.
                    if (!fragment.selectionMode && SessionStore.getInstance().isLoggedIn()) {
                        if (alreadySelected) {
                            // The clicked car is already selected. Clear it.
                            fragment.binding.continueButton.setEnabled(false);

                            // An empty id marks that no car is selected, matching the disabled
                            // continue button.
                            fragment.carAdapter.selectedCarId = "";
                        } else {
                            // Set the selected car, and enable the continue button
                            fragment.binding.continueButton.setEnabled(true);

                            fragment.carAdapter.selectedCarId = car.id;
                        }

                        // Update the list to reflect the selected item
                        fragment.carAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 7: {
                MenuCategoryAdapter categoryAdapter = (MenuCategoryAdapter) owner;
                MenuCategory category = (MenuCategory) target;
                Fragment fragment = (NewMenuHomePageFragment) categoryAdapter.fragment;
                android.app.Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so the click is dropped
                // rather than posted.
                if (activity != null)
                    activity.runOnUiThread(new ActionRunnable(9, fragment, category));
                return;
            }
            case 8: {
                SavedCardsAdapter clickedAdapter = (SavedCardsAdapter) owner;
                CustomerCard card = (CustomerCard) target;
                // The comparison result is not used
                card.id.equalsIgnoreCase(clickedAdapter.selectedCardId);
                // The comparison above is unused, so clicking the current card selects it again;
                // the dialog's adapter gets the new id and redraws every row.
                SavedCardsDialog cardsDialog = (SavedCardsDialog) clickedAdapter.dialog;
                SavedCardsAdapter adapter = cardsDialog.savedCardsAdapter;
                adapter.selectedCardId = card.id;
                adapter.notifyDataSetChanged();
                cardsDialog.selectedCard = card;

                // The colour from ErrorLogger.resolveColor drives the apply button's tint.
                int color = ErrorLogger.resolveColor(cardsDialog.requireDialog().getContext());
                // Masking with 0xFFFFFF drops the alpha and %06X pads to six hex digits, e.g.
                // 0x80FF0000 becomes "#FF0000", which parseColor reads as fully opaque red.
                String newColorString = "#" + String.format("%06X", color & 0xFFFFFF);
                cardsDialog.applyChangesView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(newColorString)));

                return;
            }
            case 9: {
                PreMadeStepAdapter stepAdapter = (PreMadeStepAdapter) owner;
                PreMadeStep1Activity activity = (PreMadeStep1Activity) stepAdapter.context;
                // The clicked index becomes the time slot selection, and the whole list redraws so
                // the old choice is cleared.
                activity.timeSlotAdapter.selectedIndex = position;
                activity.timeSlotAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                FilterOptionsAdapter filterAdapter = (FilterOptionsAdapter) owner;
                FilterOptionItem option = (FilterOptionItem) target;
                FilterOptionsDialogFragment dialog = (FilterOptionsDialogFragment) filterAdapter.holder;
                // The target's current flag decides the new state, which is written to the
                // dialog's own option at this position; e.g. an unselected row becomes selected
                // and only that row is redrawn.
                if (!option.selected) {
                    option = (FilterOptionItem) dialog.options.get(position);
                    option.selected = true;
                } else {
                    option = (FilterOptionItem) dialog.options.get(position);
                    option.selected = false;
                }
                dialog.optionsAdapter.notifyItemChanged(position);
            }
        }
    }
}
