/*
 * Checks whether a past order can be placed again, using its details response. It reads the
 * location id and walks the included objects by type. Inactive items and disabled modifier groups,
 * modifiers and ingredients make the reorder fail, and parsed combos are collected into
 * presenter.selectedItems. Disabled modifier ids and modifiers in disabled groups build up in the
 * caller-supplied itemIds and groupIds, and names of unavailable items go into itemNames. If
 * everything is available, processNextItem continues; otherwise onError shows the error with those
 * names.
 */
package app.order2;

import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;

import java.util.HashSet;

import app.cart.AppSessionStore;
import app.prefs.ResponseCallback;
import json.GsonHolder;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReorderCallback implements ResponseCallback {
    public final OrderPresenter presenter;
    public final HashSet<String> itemIds;
    public final StringBuilder itemNames;

    public final HashSet<String> groupIds;

    public ReorderCallback(OrderPresenter presenter, HashSet<String> itemIds, StringBuilder itemNames, HashSet<String> groupIds) {
        this.presenter = presenter;
        this.itemIds = itemIds;
        this.itemNames = itemNames;
        this.groupIds = groupIds;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            boolean allAvailable = true;
            JSONObject jsonObject = (JSONObject) result;
            // Missing included, data.attributes or location-id throws here and sends control to
            // onError with an empty error.
            JSONArray include = jsonObject.getJSONArray("included");
            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("attributes");
            presenter.filter = jsonObject1.getString("location-id");
            // Cleared before the loop so that only combos from this response are kept.
            presenter.selectedItems.clear();

            for (int i = 0; i < include.length(); i++) {
                JSONObject object = include.getJSONObject(i);

                String type = object.getString("type");
                if (type.equalsIgnoreCase("order-item")) {
                    MenuItem menuItem = GsonHolder.getGson().fromJson(object.toString(), new MenuItemType().getType());
                    // an inactive item is unavailable; an active one only when it carries a disabled modifier
                    boolean unavailable = true;
                    if (menuItem.getAttributes().isActive()) {
                        unavailable = false;
                        //validate the ids
                        if (menuItem.getRelationships() != null && menuItem.getRelationships().getModifiers() != null && menuItem.getRelationships().getModifiers().getModifierItems() != null && !menuItem.getRelationships().getModifiers().getModifierItems().isEmpty() && !itemIds.isEmpty()) {
                            for (ModifierItem modifierItem : menuItem.getRelationships().getModifiers().getModifierItems()) {
                                if (itemIds.contains(modifierItem.getId())) {
                                    unavailable = true;
                                }
                            }
                        }
                    }

                    if (unavailable) {
                        allAvailable = false;
                        // Each unavailable item adds a line with its name, so two such items add
                        // two lines under the error text.
                        itemNames.append("\n");
                        itemNames.append(menuItem.getAttributes().getName());
                    }
                } else if (type.equalsIgnoreCase("modifier-group")) {
                    ModifierGroup modifierGroup = GsonHolder.getGson().fromJson(object.toString(), new ModifierGroupTypeToken().getType());
                    // An enabled value of 0 marks the group disabled; its id is kept so that later
                    // modifiers in that group are caught below.
                    if (modifierGroup.getAttributes().getEnabled() == 0) {
                        allAvailable = false;
                        groupIds.add(modifierGroup.getId());
                    }
                } else if (type.equalsIgnoreCase("modifier")) {
                    ModifierItem modifierItem = GsonHolder.getGson().fromJson(object.toString(), new ModifierItemType().getType());
                    if (modifierItem.getAttributes().getEnabled() == 0) {
                        allAvailable = false;
                        itemIds.add(modifierItem.getId());
                    }

                    //check if the id is available in a group
                    if (!groupIds.isEmpty() && modifierItem.getAttributes().getModifierGroup() != null && groupIds.contains(modifierItem.getAttributes().getModifierGroup().getId())){
                        // A modifier in a disabled group is added to itemIds without, on its own,
                        // failing the reorder.
                        itemIds.add(modifierItem.getId());
                    }
                } else if (type.equalsIgnoreCase("item-ingredient")) {
                    Ingredient ingredient = GsonHolder.getGson().fromJson(object.toString(), new IngredientType().getType());
                    if (ingredient.getAttributes().getEnabled() == 0) {
                        // A disabled ingredient fails the reorder but adds no name to the message.
                        allAvailable = false;
                    }
                } else if (type.equalsIgnoreCase("combo")) {
                    try {
                        ComboItemMain comboItemMain = GsonHolder.getGson().fromJson(object.toString(), new ComboItemType().getType());
                        presenter.selectedItems.add(comboItemMain);
                    } catch (Exception e) {
                        // A combo that fails to parse is skipped and fails the reorder.
                        e.printStackTrace();
                        allAvailable = false;
                    }
                }
            }

            // Types other than the five handled are ignored; when all checks pass processNextItem
            // continues the reorder, otherwise onError runs with an empty error.
            if (allAvailable) {
                presenter.processNextItem();
            } else {
                onError("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError("");
        }
    }

    @Override
    public final void onError(Object result) {
        // result must be non-null because toString is called on it.
        ErrorLogger.log(result.toString());
        // The translated reorder_error text, or the given default text, is passed with the error
        // to ErrorMessages.fromError.
        String errorMessage = ErrorMessages.fromError("", result, AppSessionStore.getInstance().translateWithDefault("reorder_error", "Some items are no longer available in this order."));

        // itemNames is owned by the caller and is not cleared here; any names it holds are
        // appended on a new line.
        if (!itemNames.toString().isEmpty()) {
            errorMessage += "\n" + itemNames;
        }
        presenter.view.showError(errorMessage);
    }
}
