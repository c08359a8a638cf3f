/*
 * Stand-in endpoints for the menu part: the whole menu of a store for the local database sync,
 * categories, a category's items, top (popular) items, item details with their modifiers,
 * ingredients and allergens, search by name, upsell items, sliders, recently ordered items and a
 * customer's favourites. State lives in Backend.data, seeded from data/menu.json (keys menu*:
 * "menuIds" are the menus this one menu is served as, a request for another menu id is answered
 * 404; a category with "menus" is in those menus only, with its items); favourites
 * ("menuFavorites", customer id -> item ids) change with the user's requests.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MenuRoutes {
    private MenuRoutes() {
    }

    public static void register(Backend b) {
        JsonObject d = b.data;
        for (String key : new String[]{"menuCategories", "menuItems", "menuAllergens", "menuIngredients",
                "menuModifierGroups", "menuModifiers", "menuSliders", "menuIds"}) {
            if (!d.has(key)) d.add(key, new JsonArray());
        }
        if (!d.has("menuFavorites")) d.add("menuFavorites", new JsonObject());

        // The whole menu of a store in one document, as the local database sync stores it:
        // data[] = {category, items} per category, included = allergens, ingredients, groups, modifiers.
        b.route("GET", "/menus/([^/]+)", r -> {
            if (!menu(d, r)) return noMenu(r);
            return wholeMenu(d, r.group(1));
        });
        b.route("GET", "/menus/([^/]+)/categories", r -> {
            if (!menu(d, r)) return noMenu(r);
            JsonArray out = new JsonArray();
            for (JsonElement c : d.getAsJsonArray("menuCategories")) {
                if (inMenu(c.getAsJsonObject(), r.group(1))) out.add(resource("menu-categories", c.getAsJsonObject()));
            }
            return list(out, null);
        });
        b.route("GET", "/menus/([^/]+)/categories/([^/]+)/items", r -> {
            if (!menu(d, r)) return noMenu(r);
            JsonObject category = byId(d.getAsJsonArray("menuCategories"), r.group(2));
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("menuItems")) {
                if (str(e.getAsJsonObject().get("category")).equals(r.group(2)) && inMenu(category, r.group(1))) out.add(e);
            }
            return items(d, out, r);
        });
        b.route("GET", "/menus/([^/]+)/items", r -> {
            if (!menu(d, r)) return noMenu(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(d, r)) {
                JsonObject category = byId(d.getAsJsonArray("menuCategories"), str(e.getAsJsonObject().get("category")));
                if (category == null || inMenu(category, r.group(1))) out.add(e);
            }
            return items(d, out, r);
        });
        b.route("GET", "/items", r -> items(d, filter(d, r), r));

        b.route("GET", "/cms/sliders", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement s : d.getAsJsonArray("menuSliders")) out.add(s);
            return list(out, null);
        });
        b.route("GET", "/cms/sliders/([^/]+)/slides", r -> {
            JsonObject slider = byId(d.getAsJsonArray("menuSliders"), r.group(1));
            if (slider == null) return new Response(404, Backend.error("No slider " + r.group(1)));
            return list(slider.getAsJsonObject("attributes").getAsJsonArray("slides"), null);
        });

        // Items of the orders the signed-in customer (the request's token) placed so far (the orders
        // list that checkout adds to), newest first.
        b.route("GET", "/orders/recent-ordered-items", r -> {
            String customer = customerOf(d, r);
            if (customer == null) return new Response(401, Backend.error("Not signed in"));
            Set<String> ids = new LinkedHashSet<>();
            JsonArray orders = d.has("orders") ? d.getAsJsonArray("orders") : new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject attributes = orders.get(i).getAsJsonObject().getAsJsonObject("attributes");
                if (attributes == null || !attributes.has("items") || !customer.equals(str(attributes.get("customer-id")))) continue;
                for (JsonElement item : attributes.getAsJsonArray("items")) {
                    JsonObject o = item.getAsJsonObject();
                    ids.add(str(o.has("menu-item-id") ? o.get("menu-item-id") : o.has("item-id") ? o.get("item-id") : o.get("id")));
                }
            }
            JsonArray out = new JsonArray();
            for (String id : ids) {
                JsonObject item = byId(d.getAsJsonArray("menuItems"), id);
                if (item != null) out.add(item);
            }
            return items(d, out, r);
        });

        b.route("GET", "/customers/([^/]+)/favorites/items", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : favorites(d, r.group(1))) {
                JsonObject item = byId(d.getAsJsonArray("menuItems"), str(id));
                if (item != null) out.add(item);
            }
            JsonObject res = items(d, out, r);
            // a favourite carries its item's and category's ids (Favorite.parseFavorites: item-id, category-id)
            for (JsonElement e : res.getAsJsonArray("data")) {
                JsonObject a = e.getAsJsonObject().getAsJsonObject("attributes");
                a.add("item-id", a.get("id"));
                a.add("category-id", a.get("category"));
            }
            return res;
        });
        b.route("POST", "/customers/([^/]+)/favorites/items", r -> {
            JsonObject body = r.json();
            String itemId = str(body.has("item-id") ? body.get("item-id") : body.has("item") ? body.get("item") : body.get("id"));
            if (byId(d.getAsJsonArray("menuItems"), itemId) == null) return new Response(422, Backend.error("No item " + itemId));
            JsonArray favs = favorites(d, r.group(1));
            if (!favs.contains(new JsonPrimitive(itemId))) favs.add(itemId);
            JsonObject out = new JsonObject();
            out.add("data", resource("favorite-items", byId(d.getAsJsonArray("menuItems"), itemId)));
            return out;
        });
        b.route("DELETE", "/customers/([^/]+)/favorites/items", r -> {
            JsonArray favs = favorites(d, r.group(1));
            boolean removed = favs.remove(new JsonPrimitive(String.valueOf(r.query.get("filter[item]"))));
            if (!removed) return new Response(404, Backend.error("Not a favourite: " + r.query.get("filter[item]")));
            return new JsonObject();
        });
    }

    /** Whether the request's menu id (the path's first group) is one this menu is served as. */
    static boolean menu(JsonObject d, Request r) {
        return d.getAsJsonArray("menuIds").contains(new JsonPrimitive(r.group(1)));
    }

    /** Whether a category is in this menu: one with "menus" is in those only, any other in every menu. */
    static boolean inMenu(JsonObject category, String menuId) {
        return !category.has("menus") || category.getAsJsonArray("menus").contains(new JsonPrimitive(menuId));
    }

    static Response noMenu(Request r) {
        return new Response(404, Backend.error("No menu " + r.group(1)));
    }

    /** The customer whose token the request's Authorization header carries, or null. */
    static String customerOf(JsonObject d, Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        if (!auth.startsWith("Bearer ") || !d.has("accountCustomers")) return null;
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("accountCustomers").entrySet()) {
            JsonObject attributes = e.getValue().getAsJsonObject().getAsJsonObject("attributes");
            if (attributes != null && auth.substring(7).equals(str(attributes.get("token")))) return e.getKey();
        }
        return null;
    }

    /** The menu's items narrowed by the request's filters: id (comma list), name, top, upsell, enabled. */
    static JsonArray filter(JsonObject d, Request r) {
        JsonArray out = new JsonArray();
        String ids = r.query.get("filter[id]");
        String name = r.query.get("filter[name]");
        for (JsonElement e : d.getAsJsonArray("menuItems")) {
            JsonObject item = e.getAsJsonObject();
            if (ids != null && !("," + ids + ",").contains("," + str(item.get("id")) + ",")) continue;
            if (name != null && !matches(item.getAsJsonObject("name"), name)) continue;
            if (r.query.containsKey("filter[top]") && !flag(item, "top")) continue;
            if ("1".equals(r.query.get("filter[upsell]")) && !flag(item, "upsell")) continue;
            if ("true".equals(r.query.get("filter[enabled]")) && item.has("enabled") && item.get("enabled").getAsInt() != 1) continue;
            out.add(item);
        }
        return out;
    }

    static boolean matches(JsonObject names, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        for (String lang : names.keySet()) {
            if (names.get(lang).getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    /**
     * Items as JSON:API resources with what they use (allergens, ingredients, groups, modifiers) included.
     * As the item API answers, a resource's name and description are texts in the request's language
     * (Accept-Language, else en-us); the whole menu (/menus/{id}) keeps every language.
     */
    static JsonObject items(JsonObject d, JsonArray items, Request r) {
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        String lang = r.headers.getOrDefault("accept-language", "en-us");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject attributes = item.deepCopy();
            for (String key : new String[]{"name", "description"}) {
                if (item.has(key) && item.get(key).isJsonObject()) {
                    JsonObject texts = item.getAsJsonObject(key);
                    attributes.add(key, texts.has(lang) ? texts.get(lang) : texts.get("en-us"));
                }
            }
            data.add(resource("menu-items", attributes));
            include(d, item, included, seen);
        }
        return list(data, included);
    }

    static void include(JsonObject d, JsonObject item, JsonArray out, Set<String> seen) {
        addAll(d.getAsJsonArray("menuAllergens"), item.getAsJsonArray("allergens"), out, seen);
        addAll(d.getAsJsonArray("menuIngredients"), item.getAsJsonArray("ingredients"), out, seen);
        JsonArray groups = item.getAsJsonArray("modifier-groups");
        addAll(d.getAsJsonArray("menuModifierGroups"), groups, out, seen);
        if (groups == null) return;
        for (JsonElement g : groups) {
            JsonObject group = byId(d.getAsJsonArray("menuModifierGroups"), id(g));
            if (group != null) addAll(d.getAsJsonArray("menuModifiers"), group.getAsJsonObject("attributes").getAsJsonArray("modifiers"), out, seen);
        }
    }

    static void addAll(JsonArray from, JsonArray ids, JsonArray out, Set<String> seen) {
        if (ids == null) return;
        for (JsonElement id : ids) {
            JsonObject o = byId(from, id(id));
            if (o != null && seen.add(o.get("type").getAsString() + ":" + id(id))) out.add(o);
        }
    }

    /** An item's reference to what it uses: a bare id, or an object with an "id" (ingredients, modifier groups). */
    static String id(JsonElement e) {
        return e != null && e.isJsonObject() ? str(e.getAsJsonObject().get("id")) : str(e);
    }

    static JsonObject wholeMenu(JsonObject d, String menuId) {
        JsonArray data = new JsonArray();
        for (JsonElement c : d.getAsJsonArray("menuCategories")) {
            JsonObject category = c.getAsJsonObject();
            if (!inMenu(category, menuId)) continue;
            JsonArray items = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("menuItems")) {
                if (str(e.getAsJsonObject().get("category")).equals(str(category.get("id")))) items.add(e);
            }
            JsonObject attributes = new JsonObject();
            attributes.add("category", category);
            attributes.add("items", items);
            JsonObject entry = new JsonObject();
            entry.add("id", category.get("id"));
            entry.addProperty("type", "menu-category-items");
            entry.add("attributes", attributes);
            data.add(entry);
        }
        JsonObject included = new JsonObject();
        included.add("allergens", d.getAsJsonArray("menuAllergens"));
        included.add("ingredients", d.getAsJsonArray("menuIngredients"));
        included.add("modifierGroups", d.getAsJsonArray("menuModifierGroups"));
        included.add("modifiers", d.getAsJsonArray("menuModifiers"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("included", included);
        return out;
    }

    static JsonArray favorites(JsonObject d, String customerId) {
        JsonObject all = d.getAsJsonObject("menuFavorites");
        if (!all.has(customerId)) all.add(customerId, new JsonArray());
        return all.getAsJsonArray(customerId);
    }

    static JsonObject resource(String type, JsonObject attributes) {
        JsonObject o = new JsonObject();
        o.add("id", attributes.get("id"));
        o.addProperty("type", type);
        o.add("attributes", attributes);
        return o;
    }

    static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject().get("id")).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject list(JsonArray data, JsonArray included) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        if (included != null) out.add("included", included);
        return out;
    }
}
