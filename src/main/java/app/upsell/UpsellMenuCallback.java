/*
 * Turns the upsell menu reply into menu items ready for display, for callbacks created with kind
 * 0; any other kind ignores both success and error. The reply's data array becomes the presenter's
 * item list, and its included array supplies shared modifier groups and modifier items. Each item
 * gets deep copies of the groups it references, with their modifier items attached and preselected
 * up to each group's minimum. A sizes group is split out with its first option selected. The items
 * are then sorted by display order and shown with a zero total. On error the presenter's list is
 * emptied and the view shows an empty list.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.upsell.UpsellPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import app.cart.AppSessionStore;

import app.prefs.ResponseCallback;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.GsonHolder;

public final class UpsellMenuCallback
implements ResponseCallback {
    /**
     * Only 0 has behaviour; any other value makes both callbacks return at once.
     */
    public final int kind;
    public final UpsellPresenter upsell;

    public UpsellMenuCallback(UpsellPresenter upsellPresenter, int kind) {
        this.kind = kind;
        this.upsell = upsellPresenter;
    }

    @Override
    public final void onError(Object object) {
        switch (this.kind) {
            case 0: {
                // Logs the error, then gives the presenter and the view the same new empty list so
                // they agree.
                ErrorLogger.logError(object);
                ArrayList<MenuItem> items = new ArrayList<>();
                UpsellPresenter presenter = this.upsell;
                presenter.items = items;
                presenter.view.showMenuItems(items);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0: {
                UpsellPresenter presenter = this.upsell;
                // A reply that is not a JSONObject goes to onError with an empty message.
                if (object instanceof JSONObject) {
                    try {
                        JSONObject response = (JSONObject) object;
                        JSONArray data = response.getJSONArray("data");
                        ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
                        ArrayList<ModifierItem> modifierItems = new ArrayList<>();
                        // included is optional; without it every item gets an empty modifier group
                        // list, and its sizes are left unset.
                        if (response.has("included") && !response.isNull("included")) {
                            JSONArray included = response.getJSONArray("included");
                            for (int i = 0; i < included.length(); i++) {
                                JSONObject entry = included.getJSONObject(i);
                                // Entries of any other type are skipped.
                                if ("modifier".equals(entry.getString("type"))) {
                                    ModifierItem modifierItem = (ModifierItem) GsonHolder.getGson()
                                            .fromJson(entry.toString(), new ModifierItemTypeToken().getType());
                                    String name = modifierItem.getAttributes().getName();
                                    // Every language slot gets the same untranslated name, so a
                                    // translated lookup in any language shows the server's name.
                                    Translated translated = new Translated();
                                    translated.setEnglish(name);
                                    translated.setArabic(name);
                                    translated.setFrench(name);
                                    modifierItem.getAttributes().setTranslatedName(translated);
                                    modifierItems.add(modifierItem);
                                } else if ("modifier-group".equals(entry.getString("type"))) {
                                    modifierGroups.add((ModifierGroup) GsonHolder.getGson()
                                            .fromJson(entry.toString(), new ModifierGroupTypeToken().getType()));
                                }
                            }
                        }
                        // The whole item list is replaced before any per-item processing.
                        presenter.items = (ArrayList) GsonHolder.getGson()
                                .fromJson(data.toString(), new MenuItemArrayListTypeToken().getType());
                        ArrayList<MenuItem> menuItems = presenter.items;
                        UpsellView view = presenter.view;
                        for (MenuItem item : menuItems) {
                            // Each item's quantity starts at 0, and its final price starts at its
                            // price for the current store key.
                            item.getAttributes().setQuantity(0);
                            item.getAttributes().setFinalPrice(item.getAttributes().getPrice(AppSessionStore.getStoreKey()));
                            LinkedList<ModifierGroup> itemGroups = new LinkedList<>();
                            // For each group id the item references, every shared group with that
                            // id is copied, so duplicate ids in included give duplicate copies.
                            for (ModifierGroup itemGroup : item.getRelationships().getModifierGroups()
                                    .getModifierGroups()) {
                                for (ModifierGroup sharedGroup : modifierGroups) {
                                    // Groups are matched to the item by id. A group the item lists
                                    // but "included" lacks is dropped. Each item gets its own copy
                                    // of the ModifierGroup and ModifierItem objects, so a selection
                                    // made on one item stays on that item.
                                    if (itemGroup.getId().equals(sharedGroup.getId())) {
                                        // The copy is a Gson round trip: the shared group is
                                        // serialized to JSON and parsed back as a new object.
                                        ModifierGroup group = (ModifierGroup) GsonHolder.getGson()
                                                .fromJson(GsonHolder.getGson().toJson(sharedGroup),
                                                        new ModifierGroupTypeToken().getType());
                                        // Attach the included modifier items that belong to this group
                                        try {
                                            // If the group has no relationships or modifier list,
                                            // the NullPointerException is swallowed and the
                                            // group's modifier items are not set here.
                                            ArrayList<ModifierItem> groupItems = group.getRelationships()
                                                    .getModifiers().getModifierItems();
                                            LinkedList<ModifierItem> resolvedItems = new LinkedList<>();
                                            for (ModifierItem groupItem : groupItems) {
                                                for (ModifierItem modifierItem : modifierItems) {
                                                    // The resolved items follow the group's own modifier
                                                    // order, not the order in included; a listed
                                                    // modifier with no matching included entry is left
                                                    // out.
                                                    if (groupItem.getId().equals(modifierItem.getId())) {
                                                        resolvedItems.add((ModifierItem) GsonHolder.getGson()
                                                                .fromJson(GsonHolder.getGson().toJson(modifierItem),
                                                                        new ModifierItemTypeToken().getType()));
                                                    }
                                                }
                                            }
                                            // For example, minimum 2 with three resolved items
                                            // selects the first two, while minimum 2 with one item
                                            // selects only that one, because the size check ends
                                            // the loop.
                                            int i = 0;
                                            try {
                                                // Preselect as many items as the group requires at minimum
                                                for (; i < group.getAttributes().getMinimum()
                                                        && resolvedItems.size() > i; i++) {
                                                    resolvedItems.get(i).getAttributes().setSelected(true);
                                                }
                                            } catch (ArrayIndexOutOfBoundsException ignored) {
                                            }
                                            // Replaces the group's items with the resolved copies,
                                            // including their preselection.
                                            group.setModifierItems(resolvedItems);
                                        } catch (NullPointerException ignored) {
                                        }
                                        // A group with code sizes becomes the item's size choice
                                        // instead of a regular group, and its first option is
                                        // selected on top of any minimum preselection. If an item
                                        // references several sizes groups, the last one set wins.
                                        if ("sizes".equals(group.getAttributes().getCode())) {
                                            if (!group.getModifierItems().isEmpty()) {
                                                ((ModifierItem) group.getModifierItems().get(0))
                                                        .getAttributes().setSelected(true);
                                            }
                                            item.setSizes(group);
                                        } else {
                                            itemGroups.add(group);
                                        }
                                    }
                                }
                            }
                            // Groups keep the order in which the item referenced them.
                            item.setModifierGroups(itemGroups);
                            item.toCdn(AppSessionStore.getStoreKey());
                        }
                        // Sorting after processing means the view receives the items in ascending
                        // display order.
                        Collections.sort(presenter.items, new MenuItemDisplayOrderComparator());
                        view.showMenuItems(presenter.items);
                        // The total starts at 0.0 because every quantity was just reset to 0.
                        view.showTotalPrice(0.0);
                        return;
                    } catch (JSONException e) {
                        // A malformed reply, such as one with no data array or an included entry
                        // without a type, ends here and falls back to the empty list through
                        // onError.
                        e.printStackTrace();
                        this.onError(e);
                    }
                } else {
                    this.onError("");
                }
                return;
            }
            default:
                return;
        }
    }
}
