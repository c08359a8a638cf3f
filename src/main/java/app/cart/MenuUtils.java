/*
 * Static helpers over the AppSessionStore singleton. They choose the menu id and menu URL for the
 * current order type and fall back to the application's defaults. They also turn a saved favorite
 * into a MenuItem and test the store id against a list. The parseCustomField overloads fill a
 * CustomFieldObject, first through Gson and, if that throws, by hand-parsing key=value text. The
 * class keeps no state of its own.
 */
package app.cart;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteIngredients;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;
import com.ixravel.solosdk.api.models.objects.Translated;

import json.GsonHolder;
import translation.Translations;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuUtils {
    
    /**
     * Picks the menu URL for the current order type from the application's order-type menu list.
     * If none is found it uses the default menu ref, then appends the current time in whole
     * seconds as a timestamp query parameter.
     */
    public static String getMenuUrlForOrderType() {
        OrderType orderType = AppSessionStore.getInstance().getOrderType();
        List<OrderTypeMenus> orderTypeMenus = AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypeMenus();
        String menuUrl = "";
        // When the session reports no order-type menus, the loop and the preference write are
        // skipped and menuUrl stays empty, so the default menu ref is used.
        if (AppSessionStore.getInstance().hasOrderTypeMenus()) {
            String menuId = "";
            // Pickup, dine-in and elvetro all match a "pickup" entry; dine-in can also match
            // "dine-in", and whichever comes first in the list wins.
            boolean isPickupOrder = orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.ELVETRO;
            // Order types other than pickup, dine-in, elvetro and delivery match no entry, which
            // leaves menuId and menuUrl empty.
            for (OrderTypeMenus ordMenu : orderTypeMenus) {
                if (isPickupOrder && ordMenu.getType().equalsIgnoreCase("pickup")) {
                    menuId = ordMenu.getId();
                    menuUrl = ordMenu.getMenuUri();
                    break;
                }

                if (orderType == OrderType.DELIVERY && ordMenu.getType().equalsIgnoreCase("deliver")) {
                    menuId = ordMenu.getId();
                    menuUrl = ordMenu.getMenuUri();
                    break;
                }

                if (orderType == OrderType.DINE_IN && ordMenu.getType().equalsIgnoreCase("dine-in")) {
                    menuId = ordMenu.getId();
                    menuUrl = ordMenu.getMenuUri();
                    break;
                }
            }
            // The matched id is saved under different_menu_id. If nothing matched, an empty string
            // is saved and overwrites any earlier id.
            Translations.putString(AppSessionStore.getInstance().preferences, "different_menu_id", menuId);
        }
        // Also covers a matched entry whose menu URI is empty.
        if (menuUrl.isEmpty()) {
            menuUrl = AppSessionStore.getInstance().getApplication().getAttributes().getMenuRef();
        }

        // Example: at 12345678 ms the suffix is ?timestamp=12345, because integer division drops
        // the milliseconds.
        return menuUrl + "?timestamp=" + System.currentTimeMillis() / 1000L;
    }

    /**
     * Applies the same order-type rules as getMenuUrlForOrderType but returns only the id. It
     * writes nothing to preferences and falls back to the session's own menu id instead of the
     * menu ref.
     */
    public static String getMenuIdForOrderType() {
        OrderType orderType = AppSessionStore.getInstance().getOrderType();
        List<OrderTypeMenus> orderTypeMenus = AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypeMenus();
        String menuId = "";
        if (AppSessionStore.getInstance().hasOrderTypeMenus()) {
            boolean isPickupOrder = orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.ELVETRO;
            for (OrderTypeMenus ordMenu : orderTypeMenus) {
                if (isPickupOrder && ordMenu.getType().equalsIgnoreCase("pickup")) {
                    menuId = ordMenu.getId();
                    break;
                }

                if (orderType == OrderType.DELIVERY && ordMenu.getType().equalsIgnoreCase("deliver")) {
                    menuId = ordMenu.getId();
                    break;
                }

                if (orderType == OrderType.DINE_IN && ordMenu.getType().equalsIgnoreCase("dine-in")) {
                    menuId = ordMenu.getId();
                    break;
                }
            }
        }

        if (menuId.isEmpty()) {
            menuId = AppSessionStore.getInstance().getMenuId();
        }

        return menuId;
    }

    /**
     * Rebuilds a MenuItem from a saved favorite with its id, name, image, price and a fixed
     * quantity of 1. It then adds one ModifierItem per favorite modifier and one Ingredient per
     * favorite ingredient, in list order.
     */
    public static MenuItem favoriteToMenuItem(Favorite favorite) {
        MenuItem mItem = new MenuItem();
        mItem.setId(favorite.getAttributes().getItemId());
        mItem.getAttributes().setName(favorite.getAttributes().getName());
        mItem.getAttributes().setImage(favorite.getAttributes().getImageUri());
        mItem.getAttributes().setPrice(favorite.getAttributes().getPrice());
        mItem.getAttributes().setQuantity(1);

        List<FavoriteModifier> modifierList = favorite.getAttributes().getModifiers();
        for (FavoriteModifier favoriteModifier : modifierList) {
            ModifierItem modItem = new ModifierItem();
            modItem.setId(String.valueOf(favoriteModifier.getId()));
            String name = favoriteModifier.getName();

            // The favorite carries one name, so the same text fills the English, Arabic and French
            // slots.
            Translated translated = new Translated();
            translated.setEnglish(name);
            translated.setArabic(name);
            translated.setFrench(name);

            modItem.getAttributes().setName(favoriteModifier.getName());
            modItem.getAttributes().setTranslatedName(translated);
            modItem.getAttributes().setPrice(favoriteModifier.getPrice());
            modItem.getAttributes().setQuantity(favoriteModifier.getQuantity());

            // The current list is copied into a new ArrayList, extended, then set back, so the
            // list returned by the getter is never changed in place. Each pass copies again, so n
            // modifiers cost quadratic copying.
            List<ModifierItem> modItemsList = new ArrayList<>(mItem.getModifierItems());
            modItemsList.add(modItem);
            mItem.setModifierItems(modItemsList);
        }

        List<FavoriteIngredients> ingredients = favorite.getAttributes().getIngredientsList();
        for (FavoriteIngredients favIng : ingredients) {
            Ingredient ingredient = new Ingredient();
            // The ingredient id goes through String.valueOf, as the modifier ids do above.
            ingredient.setId(String.valueOf(favIng.getIngredientId()));
            ingredient.getAttributes().setName(favIng.getName());
            ingredient.getAttributes().setPrice(favIng.getPrice());
            ingredient.getAttributes().setQuantity(favIng.getQuantity());

            List<Ingredient> ingredientsList = new ArrayList<>(mItem.getIngredients());
            ingredientsList.add(ingredient);
            mItem.setIngredients(ingredientsList);
        }

        return mItem;
    }

    /**
     * Unlike getMenuUrlForOrderType, ignores the order type and always uses the default menu ref,
     * with the same seconds timestamp.
     */
    public static String getMenuUrl() {
        return AppSessionStore.getInstance().getApplication().getAttributes().getMenuRef() + "?timestamp=" + System.currentTimeMillis() / 1000L;
    }


    /**
     * True only when the list contains the application id as a String. Parsing to int and back
     * normalises it, so 0042 is looked up as 42. An empty list, a non-numeric id or any exception
     * gives false.
     */
    public static boolean isStoreIdInList(List list) {
        try {
            if (list.size() > 0) {
                int storeId = Integer.parseInt(AppSessionStore.getInstance().getApplication().getId());
                return list.contains(String.valueOf(storeId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    
    /**
     * Fills menuItem.customFieldObjectMap from menuItem.customField. Gson parsing runs first. Only
     * if it throws does the hand parser walk comma-separated key=value pairs, followed by a second
     * pass that rebuilds the patty list.
     */
    public static void parseCustomField(MenuItem menuItem) {
        String customFieldStr = new Gson().toJson(menuItem.customField);
        // Removes every space, including those inside values, so sesame bun becomes sesamebun.
        customFieldStr = customFieldStr.replace(" ", "");
        try {
            //check first object index
            if (!String.valueOf(customFieldStr.charAt(0)).equals("[")) {
                menuItem.customFieldObjectMap = GsonHolder.getGson().fromJson(customFieldStr, CustomFieldObject.class);
            }
        } catch (Exception ex) {
            // The fallback writes field by field into the existing customFieldObjectMap and
            // ignores keys not listed below.
            String[] vals;
            String[] strArr = customFieldStr.split(",");
            for (int i = 0; i < strArr.length; i++) {
                // Example: {top_bun=sesame,label=new} splits into {top_bun=sesame and label=new}.
                // Braces are stripped and each piece splits on = into key and value. A value that
                // itself contains = gives three parts, and the pair is skipped.
                vals = strArr[i].replace("{", "").replace("}", "").split("=");
                if (vals.length == 2) {
                    String key = vals[0];
                    String val = vals[1];
                    // Keys compare without case. category-highlight and
                    // cannot-switch-meal-sandwich become booleans that are true only for the text
                    // true; the other keys keep the raw string.
                    if (key.equalsIgnoreCase(("top_bun")))
                        menuItem.customFieldObjectMap.topBun = val;
                    else if (key.equalsIgnoreCase(("bottom_bun")))
                        menuItem.customFieldObjectMap.bottomBun = val;
                    else if (key.equalsIgnoreCase(("is-ingredient")))
                        menuItem.customFieldObjectMap.isIngredient = val;
                    else if (key.equalsIgnoreCase(("modifier-group")))
                        menuItem.customFieldObjectMap.modifierGroup = val;
                    else if (key.equalsIgnoreCase(("label")))
                        menuItem.customFieldObjectMap.label = val;
                    else if (key.equalsIgnoreCase(("category-highlight")))
                        menuItem.customFieldObjectMap.categoryHighlight = val.equalsIgnoreCase("true");
                    else if (key.equalsIgnoreCase(("cannot-switch-meal-sandwich")))
                        menuItem.customFieldObjectMap.isNotItemable = val.equalsIgnoreCase("true");
                    else if (key.equalsIgnoreCase(("pattys")))
                        menuItem.customFieldObjectMap.patty = val;
                    else if (key.equalsIgnoreCase(("disable-pos-android")))
                        menuItem.customFieldObjectMap.disablePosAndroid = val;
                    else if (key.equalsIgnoreCase(("kiosk_address_id")))
                        menuItem.customFieldObjectMap.kioskAddressId = val;
                }
            }

            try {
                ArrayList<String> patties = new ArrayList<>();
                // The comma split above cuts a bracketed patty list apart, so this pass reads it
                // again from the whole string. Adding 6, the length of patty=, lands on the [. If
                // the marker is missing, indexOf gives -1, startIndex is 5 and the check below
                // skips the write.
                int startIndex = customFieldStr.indexOf("patty=[") + 6;
                StringBuilder patty = new StringBuilder();
                // Copies from the [ up to and including the first ]. With no ] it runs to the end
                // of the string.
                for (int i = startIndex; i < customFieldStr.length(); i++) {
                    patty.append(customFieldStr.charAt(i));
                    if (Character.toString(customFieldStr.charAt(i)).equalsIgnoreCase("]")) {
                        break;
                    }
                }
                // Example: patty=[a,b],label=x collects [a,b], strips the brackets to a,b, and
                // stores the JSON array ["a","b"], overriding any pattys value set above.
                String[] pattyArr = patty.toString().replace("[", "").replace("]", "").split(",");
                for (String pat : pattyArr) {
                    patties.add(pat);
                }
                if (startIndex >= 6) {
                    menuItem.customFieldObjectMap.patty = new Gson().toJson(patties);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ex.printStackTrace();

        }
    }

    /**
     * Same parsing for a modifier group, writing into its attributes' customFieldObjectMap. The
     * text comes from customField.toString() rather than Gson serialization, so its form depends
     * on the field's runtime type.
     */
    public static void parseCustomField(ModifierGroupCdn menuItem) {
        String customFieldStr = menuItem.getAttributes().customField.toString();

        customFieldStr = customFieldStr.replace(" ", "");
        try {
            //check first object index
            if (!String.valueOf(customFieldStr.charAt(0)).equals("[")) {
                menuItem.getAttributes().customFieldObjectMap = GsonHolder.getGson().fromJson(customFieldStr, CustomFieldObject.class);
            }
        } catch (Exception ex) {
            String[] vals;
            String[] strArr = customFieldStr.split(",");
            for (int i = 0; i < strArr.length; i++) {
                vals = strArr[i].replace("{", "").replace("}", "").split("=");
                if (vals.length == 2) {
                    String key = vals[0];
                    String val = vals[1];
                    if (key.equalsIgnoreCase(("top_bun")))
                        menuItem.getAttributes().customFieldObjectMap.topBun = val;
                    else if (key.equalsIgnoreCase(("bottom_bun")))
                        menuItem.getAttributes().customFieldObjectMap.bottomBun = val;
                    else if (key.equalsIgnoreCase(("is-ingredient")))
                        menuItem.getAttributes().customFieldObjectMap.isIngredient = val;
                    else if (key.equalsIgnoreCase(("modifier-group")))
                        menuItem.getAttributes().customFieldObjectMap.modifierGroup = val;
                    else if (key.equalsIgnoreCase(("label")))
                        menuItem.getAttributes().customFieldObjectMap.label = val;
                    else if (key.equalsIgnoreCase(("category-highlight")))
                        menuItem.getAttributes().customFieldObjectMap.categoryHighlight = val.equalsIgnoreCase("true");
                    else if (key.equalsIgnoreCase(("cannot-switch-meal-sandwich")))
                        menuItem.getAttributes().customFieldObjectMap.isNotItemable = val.equalsIgnoreCase("true");
                    else if (key.equalsIgnoreCase(("pattys")))
                        menuItem.getAttributes().customFieldObjectMap.patty = val;
                    else if (key.equalsIgnoreCase(("disable-pos-android")))
                        menuItem.getAttributes().customFieldObjectMap.disablePosAndroid = val;
                    else if (key.equalsIgnoreCase(("kiosk_address_id")))
                        menuItem.getAttributes().customFieldObjectMap.kioskAddressId = val;
                }
            }

            try {
                ArrayList<String> patties = new ArrayList<>();
                int startIndex = customFieldStr.indexOf("patty=[") + 6;
                StringBuilder patty = new StringBuilder();
                for (int i = startIndex; i < customFieldStr.length(); i++) {
                    patty.append(customFieldStr.charAt(i));
                    if (Character.toString(customFieldStr.charAt(i)).equalsIgnoreCase("]")) {
                        break;
                    }
                }
                String[] pattyArr = patty.toString().replace("[", "").replace("]", "").split(",");
                for (String pat : pattyArr) {
                    patties.add(pat);
                }
                if (startIndex >= 6) {
                    menuItem.getAttributes().customFieldObjectMap.patty = new Gson().toJson(patties);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ex.printStackTrace();

        }
    }
    
}
