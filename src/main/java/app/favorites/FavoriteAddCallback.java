/*
 * Turns the server's answer to a menu-item lookup into a `MenuItem` that has the earlier order's
 * choices restored. It then either stops with a message, hands the item to the customization
 * screen, or adds it straight to the cart. The response's `data` array supplies the item and its
 * `included` array supplies related groups, ingredients, allergens, modifiers and locations, which
 * are attached in two passes. After that, default selections and initial group visibility are
 * worked out, and the visible groups are checked against their minimums. The presenter supplies
 * the view, the image view and the cart sync, and the two constructor maps carry the earlier
 * order's choices.
 */
package app.favorites;

import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenAttributes;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import app.prefs.ResponseCallback;

import app.cart.MenuUtils;

import app.errors.ErrorMessages;

import json.GsonHolder;

import logging.ErrorLogger;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteAddCallback implements ResponseCallback {

   public final FavoritesPresenter presenter;

   /**
    * Keyed by ingredient id from the earlier order. Any ingredient found here has its selected
    * flag cleared while parsing, which later decides whether its price is counted.
    */
   public final HashMap selectedIngredients;
   /**
    * Keyed by modifier id. Each value is read as a `ModifierItem`, and its quantity is copied onto
    * the freshly parsed modifier with the same id.
    */
   public final HashMap selectedModifiers;

   public FavoriteAddCallback(FavoritesPresenter presenter, HashMap selectedIngredients, HashMap selectedModifiers) {
      this.presenter = presenter;
      this.selectedIngredients = selectedIngredients;
      this.selectedModifiers = selectedModifiers;
   }

   @Override
   public final void onError(Object error) {
      ErrorLogger.log(error);
      this.presenter.view.showError(ErrorMessages.messageOrDefault("", error, AppSessionStore.getInstance().translate("item_no_longer_available")));
   }

   @Override
   public final void onSuccess(Object response) {
      JSONObject objects;
      JSONArray items;
      MenuItem menuItem;
      try {
         objects = new JSONObject(response.toString());
         items = objects.getJSONArray("data");
         // An empty `data` array means the item was not found, and processing stops at once.
         if (items.length() <= 0) {
            this.onError("");
            return;
         }

         // Only the first element of `data` is used, even when the array holds several.
         menuItem = GsonHolder.getGson().fromJson(items.getJSONObject(0).toString(), MenuItem.class);
         menuItem.toCdn(AppSessionStore.getStoreKey());
      } catch (JSONException e) {
         e.printStackTrace();
         this.onError(e);
         return;
      }

      try {
         // Read in its own try with a broad catch, so a missing or non-boolean "is-combo" leaves
         // `isCombo` unchanged instead of aborting the add.
         menuItem.isCombo = items.getJSONObject(0).getJSONObject("attributes").getBoolean("is-combo");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // Looked up before the checks because every later `showDialog` call needs the category
         // id. It is "" when the local database has no row for the item.
         String categoryId = FavoritesPresenter.getCategoryIdForItem(menuItem.getId());
         // The availability checks run in a fixed order: disabled, then delivery, then pickup or
         // dine-in. For example, with order type DELIVERY and disableForDelivery 1, "(x) is not
         // available for Delivery." is shown with the item name in place of "(x)", and nothing
         // further is parsed.
         if (menuItem.getAttributes().getEnabled() == 0) {
            FavoritesPresenter.getView(this.presenter).showError(AppSessionStore.getInstance().translate("item_no_longer_available"));
            return;
         }
         if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && menuItem.getAttributes().getDisableForDelivery() == 1) {
            FavoritesPresenter.getView(this.presenter).showError(AppSessionStore.getInstance().translateWithDefault("item_not_available_for_delivery", "(x) is not available for Delivery.").replace("(x)", menuItem.getAttributes().getName()));
            return;
         }
         if ((AppSessionStore.getInstance().getOrderType() == OrderType.PICKUP || AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN) && menuItem.getAttributes().getDisableForPickup() == 1) {
            FavoritesPresenter.getView(this.presenter).showError(AppSessionStore.getInstance().translateWithDefault("item_not_available_for_pickup", "(x) is not available for Pickup.").replace("(x)", menuItem.getAttributes().getName()));
            return;
         }

         // The first pass stores every "location" record in `disabledStores`, whether or not the
         // item lists its id. A repeated store id overwrites the earlier entry.
         if (objects.has("included") && !objects.isNull("included")) {
            JSONArray included = objects.getJSONArray("included");

            for (int i = 0; i < included.length(); ++i) {
               if (included.getJSONObject(i).optString("type").equalsIgnoreCase("location")) {
                  Store store = Store.parseStore(included.getJSONObject(i));
                  menuItem.getDisabledStores().put(store.getId(), store);
               }
            }
         }

         // The second pass attaches only records whose id the item itself lists for that type.
         // Records missing "id" or "type" are skipped.
         if (objects.has("included") && !objects.isNull("included")) {
            JSONArray included = objects.getJSONArray("included");

            for (int i = 0; i < included.length(); ++i) {
               JSONObject obj = included.getJSONObject(i);
               if (obj.has("id") && !obj.isNull("id") && obj.has("type") && !obj.isNull("type")) {
                  String id = obj.getString("id");
                  String type = obj.getString("type");
                  // A group whose code, type or label trims and lowercases to "sizes" becomes the
                  // item's single sizes group, and a later match replaces an earlier one. Other
                  // enabled groups are appended as OPTIONS, while disabled groups are dropped.
                  if (type.equalsIgnoreCase("modifier-group")) {
                     if (menuItem.getModifierGroupsIds().contains(id)) {
                        ModifierGroup group = (ModifierGroup) GsonHolder.getGson().fromJson(obj.toString(), new ModifierGroupTypeToken().getType());
                        if (group.getAttributes().getEnabled() == 1) {
                           String modCode = group.getAttributes().getCode() != null ? group.getAttributes().getCode().trim().toLowerCase() : "";
                           String modType = group.getAttributes().getType() != null ? group.getAttributes().getType().trim().toLowerCase() : "";
                           String modLabel = group.getAttributes().getLabel() != null ? group.getAttributes().getLabel().trim().toLowerCase() : "";

                           if (!modCode.equals("sizes") && !modType.equals("sizes") && !modLabel.equals("sizes")) {
                              group.setType(ModifierGroupType.OPTIONS);
                              ArrayList temp = new ArrayList(menuItem.getModifierGroups());
                              temp.add(group);
                              menuItem.setModifierGroups(temp);
                           } else {
                              group.setType(ModifierGroupType.SIZES);
                              menuItem.setSizes(group);
                           }
                        }
                     }
                  } else if (type.equalsIgnoreCase("ingredient")) {
                     if (menuItem.getIngredientsIds().contains(id)) {
                        Ingredient ingredient = (Ingredient) GsonHolder.getGson().fromJson(obj.toString(), new IngredientTypeToken().getType());
                        // Restoring from the earlier order clears the selected flag. The price
                        // loop near the end adds the price of every unselected ingredient.
                        if (this.selectedIngredients.containsKey(ingredient.getId())) {
                           ingredient.getAttributes().setSelected(false);
                        }

                        // Disabled ingredients are discarded even when the earlier order named
                        // them.
                        if (ingredient.getAttributes().getEnabled() == 1) {
                           ArrayList temp = new ArrayList(menuItem.getIngredients());
                           temp.add(ingredient);
                           menuItem.setIngredients(temp);
                        }
                     }
                  } else if (type.equalsIgnoreCase("allergen")) {
                     if (menuItem.getAllergenIds().contains(id)) {
                        Allergen allergen = Allergen.parse(obj);
                        // The allergen record carries a single name and icon, so each is copied
                        // into all three language slots to fill the translated attributes.
                        if (allergen.getEnabled() == 1) {
                           ArrayList temp = new ArrayList(menuItem.getAllergens());
                           AllergenAttributes attributes = new AllergenAttributes();
                           Translated name = new Translated();
                           name.setArabic(allergen.getName());
                           name.setEnglish(allergen.getName());
                           name.setFrench(allergen.getName());
                           attributes.setName(name);

                           Translated icon = new Translated();
                           icon.setArabic(allergen.getIcon());
                           icon.setEnglish(allergen.getIcon());
                           icon.setFrench(allergen.getIcon());
                           attributes.setIcon(icon);
                           attributes.setEnabled(allergen.getEnabled());

                           allergen.setAttributes(attributes);

                           temp.add(allergen);
                           menuItem.setAllergens(temp);
                        }
                     }
                  } else if (type.equalsIgnoreCase("location") && menuItem.getLocationIds().contains(id)) {
                     // A location listed in the item's `locationIds` is parsed again and re-put
                     // under the same id, so only one entry per store remains.
                     Store eStore = Store.parseStore(included.getJSONObject(i));
                     menuItem.getDisabledStores().put(eStore.getId(), eStore);
                  }
               }
            }

            // Modifiers are attached once all groups are known
            for (int i = 0; i < included.length(); ++i) {
               JSONObject object = included.getJSONObject(i);
               if (object.has("id") && !object.isNull("id") && object.has("type") && !object.isNull("type")) {
                  String id = object.getString("id");
                  if (object.getString("type").equalsIgnoreCase("modifier")) {
                     // Modifiers come after the first loop so that the sizes group and every
                     // option group already exist when items are attached to them.
                     ModifierItem modifier = (ModifierItem) GsonHolder.getGson().fromJson(object.toString(), new ModifierItemTypeToken().getType());
                     // The plain name is copied into every language slot, so the same name is
                     // shown whatever the locale.
                     String value = modifier.getAttributes().getName();
                     Translated name = new Translated();
                     name.setEnglish(value);
                     name.setArabic(value);
                     name.setFrench(value);
                     modifier.getAttributes().setTranslatedName(name);
                     // The earlier selection and quantity are restored before the enabled check. A
                     // disabled modifier keeps them but is never attached.
                     if (this.selectedModifiers.containsKey(modifier.getId())) {
                        modifier.getAttributes().setSelected(true);
                        modifier.getAttributes().setQuantity(((ModifierItem) this.selectedModifiers.get(modifier.getId())).getAttributes().getQuantity());
                     }

                     if (modifier.getAttributes().getEnabled() == 1) {
                        // A modifier listed by the sizes group goes only there. Otherwise it is
                        // added to every option group whose ids contain it, which can be more than
                        // one group.
                        if (menuItem.getSizes().getModifierItemsIds().contains(id)) {
                           LinkedList modifierItems = new LinkedList(menuItem.getSizes().getModifierItems());
                           modifierItems.add(modifier);
                           menuItem.getSizes().setModifierItems(modifierItems);
                        } else {
                           for (ModifierGroup group : menuItem.getModifierGroups()) {
                              if (group.getModifierItemsIds().contains(id)) {
                                 LinkedList temp = new LinkedList(group.getModifierItems());
                                 temp.add(modifier);
                                 group.setModifierItems(temp);
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Groups without any modifiers are dropped
            LinkedList nonEmptyGroups = new LinkedList();
            for (ModifierGroup group : menuItem.getModifierGroups()) {
               if (group.getModifierItems().size() > 0) {
                  nonEmptyGroups.add(group);
               }
            }

            // The sort by display order fixes which item counts as "first" for the defaults below.
            // It also sets the order in which visibility rules are evaluated.
            Collections.sort(nonEmptyGroups, new ModifierGroupDisplayOrderComparator());
            menuItem.setModifierGroups(nonEmptyGroups);
            // The first size is marked selected on top of any restored selection, because other
            // sizes are not cleared. An item can therefore end with two selected sizes.
            if (menuItem.getSizes().getModifierItems().size() > 0) {
               menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
            }

            for (ModifierGroup group : menuItem.getModifierGroups()) {
               // Only groups with a minimum of exactly 1 get a default, and the default also adds
               // to any restored selection.
               if (group.getAttributes().getMinimum() == 1 && group.getModifierItems().size() > 0) {
                  group.getModifierItems().get(0).getAttributes().setSelected(true);
               }
            }

            // Initial visibility of the sizes group
            VisibilityConfig conf = menuItem.getSizes().getAttributes().getVisibilityConfig();
            // Only the first rule is used. If it targets a non-sizes group and its condition is
            // "selected", the sizes group starts visible ("") when that group has at least one
            // selected item, and "hidden" when it has none.
            if (conf != null) {
               List<VisibilityConfigRule> rules = conf.getRules();
               if (rules != null && rules.size() > 0) {
                  VisibilityConfigRule rule = rules.get(0);
                  if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                     for (ModifierGroup group : menuItem.getModifierGroups()) {
                        if (!menuItem.getSizes().getAttributes().getId().equals(group.getAttributes().getId()) && rule.getTargetId().equals(group.getAttributes().getId())) {
                           if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                              int selectedCount = 0;
                              for (ModifierItem item : group.getModifierItems()) {
                                 if (item.getAttributes().isSelected()) {
                                    selectedCount++;
                                 }
                              }

                              if (selectedCount > 0) {
                                 menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                              } else {
                                 menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                              }
                           }
                           // Evaluation stops at the first group whose id matches the target,
                           // whether or not the condition was "selected".
                           break;
                        }
                     }
                  }
               }
            }

            // Initial visibility of the option groups
            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
               VisibilityConfig groupConf = modifierGroup.getAttributes().getVisibilityConfig();
               if (groupConf != null) {
                  List<VisibilityConfigRule> groupRules = groupConf.getRules();
                  if (groupRules != null && groupRules.size() > 0) {
                     // As with the sizes group, only each group's first rule affects its initial
                     // visibility.
                     VisibilityConfigRule r = groupRules.get(0);
                     if (r.getTargetType() != null) {
                        if (r.getTargetType().equalsIgnoreCase("modifier-group")) {
                           // This rule depends on the sizes group. With at least one selected
                           // size, the group starts visible. With none, it starts "hidden".
                           if (!modifierGroup.getAttributes().getId().equals(menuItem.getSizes().getAttributes().getId()) && r.getTargetId().equals(menuItem.getSizes().getAttributes().getId())) {
                              if (r.getTargetIs() != null && r.getTargetIs().equalsIgnoreCase("selected")) {
                                 int selectedCount = 0;
                                 for (ModifierItem o : menuItem.getSizes().getModifierItems()) {
                                    if (o.getAttributes().isSelected()) {
                                       selectedCount++;
                                    }
                                 }

                                 if (selectedCount > 0) {
                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                    // This `break` leaves the loop over all groups, so the groups
                                    // after this one keep whatever initial value came from the
                                    // data.
                                    break;
                                 }
                                 modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                              }
                              // A group that depends on the sizes ends the evaluation
                              break;
                           }

                           // This rule depends on another option group and uses the same
                           // selected-count test. The `continue` below keeps the modifier-target
                           // branch from also running for this group.
                           for (ModifierGroup target : menuItem.getModifierGroups()) {
                              if (!modifierGroup.getAttributes().getId().equals(target.getAttributes().getId()) && r.getTargetId().equals(target.getAttributes().getId())) {
                                 if (r.getTargetIs() != null && r.getTargetIs().equalsIgnoreCase("selected")) {
                                    int selectedCount = 0;
                                    for (ModifierItem obj : target.getModifierItems()) {
                                       if (obj.getAttributes().isSelected()) {
                                          selectedCount++;
                                       }
                                    }

                                    if (selectedCount > 0) {
                                       modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                    } else {
                                       modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                 }
                                 break;
                              }
                           }
                           continue;
                        }

                        // This rule targets one modifier. The collected ids are the first selected
                        // size plus every selected item in the other groups, but never items from
                        // this group itself.
                        if (r.getTargetType().equalsIgnoreCase("modifier")) {
                           HashSet selectedIds = new HashSet();
                           for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                              if (modifierItem.getAttributes().isSelected()) {
                                 selectedIds.add(modifierItem.getId());
                                 break;
                              }
                           }

                           for (ModifierGroup otherGroup : menuItem.getModifierGroups()) {
                              if (!modifierGroup.getId().equals(otherGroup.getId())) {
                                 for (ModifierItem otherItem : otherGroup.getModifierItems()) {
                                    if (otherItem.getAttributes().isSelected()) {
                                       selectedIds.add(otherItem.getId());
                                    }
                                 }
                              }
                           }

                           // Example: with target "m1" and condition "selected", the group is
                           // shown if "m1" is selected elsewhere. If "m1" is selected but the
                           // condition is anything else, the group is hidden. If "m1" is not
                           // selected, the group is hidden. A null or empty target leaves the
                           // value unchanged.
                           if (r.getTargetId() != null && selectedIds.contains(r.getTargetId())) {
                              if (r.getTargetIs() != null && r.getTargetIs().equalsIgnoreCase("selected")) {
                                 modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                              } else {
                                 modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                              }
                           } else if (r.getTargetId() != null && !r.getTargetId().isEmpty()) {
                              modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                           }
                        }
                     }
                  }
               }
            }
         }

         Store currentStore = AppSessionStore.getInstance().getOrderStore();
         // The current order store being among the item's parsed locations stops the add with a
         // translated message, with the store's localized name in place of "(x)".
         if (currentStore != null && menuItem.getDisabledStores().containsKey(currentStore.getId())) {
            FavoritesPresenter.getView(this.presenter).showMessage(AppSessionStore.getInstance().translate("location_available").replace("(x)", currentStore.getAttributes().getName(AppHelper.getInstance().getLocaleTag())));
            return;
         }
         // Items that must be customized, and combos, always open the item screen instead of being
         // added directly.
         if (menuItem.getAttributes().isMustBeCustomized()) {
            FavoritesPresenter.getView(this.presenter).showDialog(categoryId, menuItem.getId());
            return;
         }
         if (menuItem.isCombo) {
            FavoritesPresenter.getView(this.presenter).showDialog(categoryId, menuItem.getId());
            return;
         }

         // A group counts as visible unless its initial value is "hidden", ignoring case. A null
         // config or a null value counts as visible.
         ArrayList<ModifierGroup> optionGroups = new ArrayList<>();
         for (ModifierGroup group : menuItem.getModifierGroups()) {
            VisibilityConfig visibility = group.getAttributes().getVisibilityConfig();
            if (visibility == null || visibility.getInitialValue() == null) {
               optionGroups.add(group);
            } else if (!visibility.getInitialValue().equalsIgnoreCase("hidden")) {
               optionGroups.add(group);
            }
         }

         // A visible group below its minimum selection needs the item screen
         for (ModifierGroup g : optionGroups) {
            // Selected quantities are summed rather than counted. For example, minimum 2 and one
            // selected item with quantity 1 gives 1 < 2, so the item screen opens.
            int selectedQuantity = 0;
            for (ModifierItem i : g.getModifierItems()) {
               if (i.getAttributes().isSelected()) {
                  selectedQuantity += i.getAttributes().getQuantity();
               }
            }

            if (selectedQuantity < g.getAttributes().getMinimum()) {
               FavoritesPresenter.getView(this.presenter).showDialog(categoryId, menuItem.getId());
               return;
            }
         }

         // Each loop below overwrites the same analytics keys, so the event carries only the last
         // selected modifier and the last counted ingredient.
         HashMap params = new HashMap();
         params.put("Item Name", menuItem.getAttributes().getName());
         params.put("Item Quantity", String.valueOf(menuItem.getAttributes().getQuantity()));
         // The start price comes from the store key. Sizes, drinks and fries each add their price
         // once, whatever their quantity.
         double price = menuItem.getAttributes().getPrice(AppSessionStore.getStoreKey());

         for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
               params.put("Modifier Name", modifierItem.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
               params.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));
               price += modifierItem.getAttributes().getPrice();
            }
         }

         for (ModifierItem option : menuItem.getDrinks().getModifierItems()) {
            if (option.getAttributes().isSelected()) {
               params.put("Modifier Name", option.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
               params.put("Modifier Quantity", String.valueOf(option.getAttributes().getQuantity()));
               price += option.getAttributes().getPrice();
            }
         }

         for (ModifierItem option : menuItem.getFries().getModifierItems()) {
            if (option.getAttributes().isSelected()) {
               params.put("Modifier Name", option.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
               params.put("Modifier Quantity", String.valueOf(option.getAttributes().getQuantity()));
               price += option.getAttributes().getPrice();
            }
         }

         for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibility = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibility == null || visibility.getInitialValue() == null || !visibility.getInitialValue().equalsIgnoreCase("hidden")) {
               for (ModifierItem item : modifierGroup.getModifierItems()) {
                  if (item.getAttributes().isSelected()) {
                     params.put("Modifier Name", item.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
                     params.put("Modifier Quantity", String.valueOf(item.getAttributes().getQuantity()));
                     // Option group items add price × quantity, and hidden groups add nothing. For
                     // example, base 5, size +1 and an option at 0.5 with quantity 2 give 7. With
                     // an item quantity of 3, the total below is 21.
                     price = item.getAttributes().getPrice() * item.getAttributes().getQuantity() + price;
                  }
               }
            }
         }

         // Every entry in the item's own modifier list is counted, with no selected check.
         for (ModifierItem item : menuItem.getModifierItems()) {
            params.put("Modifier Name", item.getAttributes().getTranslatedName().getValue(AppHelper.getInstance().getLocaleTag()));
            params.put("Modifier Quantity", String.valueOf(item.getAttributes().getQuantity()));
            price += item.getAttributes().getPrice();
         }

         for (Ingredient ingredient : menuItem.getIngredients()) {
            if (!ingredient.getAttributes().isSelected()) {
               params.put("Ingredient Name", ingredient.getAttributes().getName());
               params.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
               price += ingredient.getAttributes().getPrice();
            }
         }

         // The summed unit price is multiplied by the item quantity, and that total is logged as
         // the event's "Price".
         double totalPrice = price * menuItem.getAttributes().getQuantity();
         FavoritesPresenter.getView(this.presenter).logEvent("AddToCartFromFavorites", params, "Price", totalPrice);
         FavoritesPresenter.getView(this.presenter).hideLoading();
         menuItem.getAttributes().setReorder(true);
         // The cart quantity is read before `addToCart`, so the cart expiry is set only when this
         // item goes into an empty cart.
         int cartQuantity = AppSessionStore.getInstance().getCartQuantity();
         // Cancels any pending transaction before the cart changes.
         this.presenter.syncCart();
         // Runs before `addToCart`, so the cart receives the item with its custom field already
         // parsed.
         MenuUtils.parseCustomField(menuItem);
         AppSessionStore.getInstance().addToCart(menuItem);
         if (cartQuantity == 0) {
            FavoritesPresenter.getView(this.presenter).setCartExpiry();
         }

         // Uses the presenter's `imageView`, which the caller must have set before starting the
         // request.
         FavoritesPresenter.getView(this.presenter).showItemImage(menuItem, this.presenter.imageView);
      } catch (JSONException e) {
         e.printStackTrace();
         this.onError(e);
      }
   }
}
