/*
 * Stand-in endpoints for the cart to payment part: price checks with promo codes and digital
 * coupons (promotions/validation), placing orders, curbside cars, saved cards and the card providers'
 * charge checks. State lives in the backend's data (cart.json keys coupons, orders, carMakers,
 * carColors, customerCars, customerCards; payment.json's checkoutTokens: the cards the provider's card
 * form tokenized).
 */
package backend.routes;

import backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class CartRoutes {
    /** The card providers' answer: declined unless a test sets it to paid. */
    public static volatile boolean paid = false;

    private CartRoutes() {
    }

    public static void register(Backend b) {
        if (!b.data.has("orders")) b.data.add("orders", new JsonArray());
        // A line whose item the menu has disabled ("enabled" 0) is refused with its messages.
        b.route("POST", "/promotions/validation", r -> {
            for (JsonElement e : r.json().has("items") ? r.json().getAsJsonArray("items") : new JsonArray()) {
                JsonObject onMenu = find(b.data.getAsJsonArray("menuItems"), e.getAsJsonObject().get("id").getAsString());
                if (onMenu != null && onMenu.has("enabled") && onMenu.get("enabled").getAsInt() == 0) {
                    return new Backend.Response(422, errors("items", onMenu.getAsJsonObject("name").get("en-us").getAsString() + " is no longer available"));
                }
            }
            return price(b, r.json());
        });
        b.route("POST", "/orders", r -> placeOrder(b, r.json()));
        b.route("POST", "/orders/([^/]+)/upsells", r -> {
            JsonObject order = findOrder(b, r.group(1));
            if (order == null) return new Backend.Response(404, Backend.error("No order " + r.group(1)));
            order.getAsJsonObject("attributes").add("upsells", r.json());
            return wrap(order);
        });

        b.route("GET", "/cars/makers", r -> list(b.data.getAsJsonArray("carMakers")));
        b.route("GET", "/cars/colors", r -> list(b.data.getAsJsonArray("carColors")));
        b.route("GET", "/customers/([^/]+)/cars", r -> list(owned(b, "customerCars", r.group(1))));
        b.route("POST", "/customers/([^/]+)/cars", r -> {
            JsonArray cars = owned(b, "customerCars", r.group(1));
            JsonObject car = new JsonObject();
            car.addProperty("id", String.valueOf(nextId(b, "carSeq")));
            car.addProperty("type", "customer-cars");
            JsonObject attributes = r.json();
            // a listed maker's id brings its name and logo (the car list shows the name)
            JsonObject maker = attributes.has("car-maker-id") ? find(b.data.getAsJsonArray("carMakers"), attributes.get("car-maker-id").getAsString()) : null;
            if (maker != null) {
                attributes.add("car-maker-name", maker.getAsJsonObject("attributes").get("name"));
                attributes.add("car-maker-image-uri", maker.getAsJsonObject("attributes").get("image-uri"));
            }
            car.add("attributes", attributes);
            cars.add(car);
            return wrap(car);
        });
        b.route("PATCH", "/customers/([^/]+)/cars/([^/]+)", r -> {
            JsonObject car = find(owned(b, "customerCars", r.group(1)), r.group(2));
            if (car == null) return new Backend.Response(404, Backend.error("No car " + r.group(2)));
            for (java.util.Map.Entry<String, JsonElement> e : r.json().entrySet()) car.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
            return wrap(car);
        });
        b.route("DELETE", "/customers/([^/]+)/cars/([^/]+)", r -> remove(owned(b, "customerCars", r.group(1)), r.group(2)));

        b.route("GET", "/customers/([^/]+)/cards", r -> list(owned(b, "customerCards", r.group(1))));
        b.route("DELETE", "/customers/([^/]+)/cards/([^/]+)", r -> remove(owned(b, "customerCards", r.group(1)), r.group(2)));

        // The card providers: a charge is declined unless a test set paid.
        b.route("POST", "/payments/providers/(tap|checkout)/(verify|authorize)", r -> {
            JsonObject body = r.json();
            String orderId = body.has("order-id") ? body.get("order-id").getAsString() : body.has("order") ? body.get("order").getAsString() : "";
            JsonObject order = findOrder(b, orderId);
            if (order == null) return new Backend.Response(404, Backend.error("No order " + orderId));
            // Tap's verify asks the provider for the charge (the goSell stand-in's, data key "tap"): paid when it was captured.
            JsonObject charge = b.data.has("tap") && body.has("charge-id") ? find(b.data.getAsJsonArray("tap"), body.get("charge-id").getAsString()) : null;
            boolean paid = "tap".equals(r.group(1)) ? charge != null && "CAPTURED".equals(charge.get("status").getAsString()) : CartRoutes.paid;
            // A saved card (its id as the token) pays only with its CVV; an approved new card is saved when asked.
            JsonElement owner = order.getAsJsonObject("attributes").get("customer-id");
            JsonArray cards = owned(b, "customerCards", owner == null ? "" : owner.getAsString());
            String token = body.has("token") && !body.get("token").isJsonNull() ? body.get("token").getAsString() : "";
            JsonObject saved = find(cards, token);
            if (saved != null && !(body.has("cvv") && body.get("cvv").getAsString().matches("\\d{3,4}"))) {
                return new Backend.Response(422, errors("cvv", "Enter the card's CVV"));
            }
            JsonObject made = b.data.getAsJsonObject("checkoutTokens").getAsJsonObject(token);
            if (paid && saved == null && made != null && body.has("save-card") && body.get("save-card").getAsBoolean()) {
                JsonObject card = new JsonObject();
                card.addProperty("id", "card-" + nextId(b, "cardSeq"));
                card.addProperty("type", "cards");
                card.add("attributes", made.deepCopy());
                cards.add(card);
            }
            order.getAsJsonObject("attributes").addProperty("payment-status", paid ? "paid" : "declined");
            if (!paid) return new Backend.Response(402, Backend.error("Payment declined"));
            // The card screen reads "is-approved" from the answer.
            JsonObject approved = wrap(order);
            approved.addProperty("is-approved", true);
            return approved;
        });
    }

    /** Prices an order body: items at their prices and quantities, a promo code, the delivery charge. */
    static JsonObject price(Backend b, JsonObject body) {
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        double subtotal = 0;
        JsonArray sent = body.has("items") ? body.getAsJsonArray("items") : new JsonArray();
        boolean sentPromotion = false;
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            sentPromotion |= item.has("is-promotion") && item.get("is-promotion").getAsBoolean();
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            // A chosen size's price (a modifier of a "sizes" group) stands for the item's price;
            // other modifiers add to it. The line's price is answered without its modifiers: the
            // app adds them.
            double unit = num(item, "price");
            // the branch's own price of the item (its menu entry's "prices" for the order's location) is the line's
            JsonObject onMenu = find(b.data.getAsJsonArray("menuItems"), item.get("id").getAsString());
            for (JsonElement p : onMenu != null && onMenu.has("prices") && body.has("location") ? onMenu.getAsJsonArray("prices") : new JsonArray()) {
                if (p.getAsJsonObject().get("location").getAsString().equals(body.get("location").getAsString())) unit = num(p.getAsJsonObject(), "price");
            }
            double linePrice = unit;
            double modifiers = 0;
            if (item.has("modifiers")) {
                for (JsonElement m : item.getAsJsonArray("modifiers")) {
                    JsonObject mo = m.getAsJsonObject();
                    double price = num(mo, "price") * (mo.has("quantity") ? mo.get("quantity").getAsInt() : 1);
                    if (isSize(b, mo)) unit = price;
                    else modifiers += price;
                }
            }
            subtotal += (unit + modifiers) * quantity;
            JsonObject priced = new JsonObject();
            priced.add("id", item.get("id"));
            priced.addProperty("price", linePrice);
            priced.addProperty("quantity", quantity);
            priced.addProperty("is-promotion", false);
            items.add(priced);
        }
        double discount = 0;
        out.add("error", JsonNull.INSTANCE);
        String code = body.has("coupon-code") && !body.get("coupon-code").isJsonNull() ? body.get("coupon-code").getAsString() : null;
        if (code != null && !code.isEmpty()) {
            JsonObject coupon = coupon(b, code);
            if (coupon == null) {
                out.addProperty("error", "Invalid promo code");
            } else {
                double value = num(coupon, "value");
                discount = "percentage".equals(coupon.get("discount-type").getAsString()) ? subtotal * value / 100.0 : value;
                if (coupon.has("max") && discount > num(coupon, "max")) discount = num(coupon, "max");
                if (discount > subtotal) discount = subtotal;
                // OrderData.parse reads the applied code's name as "promotion-name"
                out.addProperty("promotion-name", coupon.get("name").getAsString());
            }
        }
        // A digital coupon (orders.json's campaigns): its promotion's percentage (up to its
        // discount-max) or amount off; an unknown campaign is refused.
        if (body.has("campaign-id")) {
            JsonObject campaign = find(b.data.getAsJsonArray("campaigns"), body.get("campaign-id").getAsString());
            JsonObject promotion = campaign == null ? null : find(b.data.getAsJsonArray("promotions"), campaign.getAsJsonObject("attributes").get("promotion-id").getAsString());
            if (promotion == null) {
                out.addProperty("error", "Invalid coupon");
            } else {
                JsonObject p = promotion.getAsJsonObject("attributes");
                // an item promotion's item comes back as the promotion line (is-promotion), at the
                // promotion's price, unless the cart sent it
                if ("item".equals(p.get("type").getAsString()) && !sentPromotion) {
                    JsonObject line = new JsonObject();
                    line.add("id", p.get("item-id"));
                    line.addProperty("price", num(p, "item-price"));
                    line.addProperty("quantity", Math.max(1, (int) num(p, "item-quantity")));
                    line.addProperty("is-promotion", true);
                    items.add(line);
                    subtotal += num(p, "item-price") * line.get("quantity").getAsInt();
                }
                double off = "percentage".equals(p.get("discount-type").getAsString()) ? subtotal * num(p, "discount-value") / 100.0 : num(p, "discount-value");
                if (num(p, "discount-max") > 0 && off > num(p, "discount-max")) off = num(p, "discount-max");
                discount = Math.min(discount + off, subtotal);
            }
        }
        boolean deliver = body.has("type") && "deliver".equals(body.get("type").getAsString());
        double delivery = deliver ? num(b.data.has("deliveryCharge") ? b.data : new JsonObject(), "deliveryCharge") : 0;
        out.add("items", items);
        out.addProperty("subtotal", round(subtotal));
        out.addProperty("discount", round(discount));
        out.addProperty("discount-display", round(discount));
        out.addProperty("delivery-charge", round(delivery));
        out.addProperty("vat-amount", 0.0);
        out.add("charges", new JsonArray());
        out.addProperty("total", round(subtotal - discount + delivery));
        return out;
    }

    static Object placeOrder(Backend b, JsonObject body) {
        JsonObject priced = price(b, body);
        if (!priced.get("error").isJsonNull()) {
            return new Backend.Response(422, errors("coupon-code", priced.get("error").getAsString()));
        }
        if (!body.has("items") || body.getAsJsonArray("items").size() == 0) {
            return new Backend.Response(422, errors("items", "The cart is empty"));
        }
        if (!body.has("type")) {
            return new Backend.Response(422, errors("type", "Choose an order type"));
        }
        JsonObject attributes = body.deepCopy();
        attributes.addProperty("subtotal", priced.get("subtotal").getAsDouble());
        attributes.addProperty("discount", priced.get("discount").getAsDouble());
        attributes.addProperty("total", priced.get("total").getAsDouble());
        attributes.addProperty("status", "placed");
        String id = String.valueOf(nextOrderId(b));
        // The names the order history (OrdersRoutes) reads.
        if (body.has("customer")) attributes.add("customer-id", body.get("customer"));
        if (body.has("location")) attributes.add("location-id", body.get("location"));
        // a delivery (the app sends no branch) goes from the branch nearest its address, which delivers there, to the customer
        JsonObject address = body.has("location") || !body.has("address") ? null : address(b, body.get("address").getAsString());
        if (address != null && address.has("lat") && address.get("lat").getAsString().matches("-?[0-9.]+")
                && address.has("long") && address.get("long").getAsString().matches("-?[0-9.]+")) {
            double lat = address.get("lat").getAsDouble(), lng = address.get("long").getAsDouble();
            JsonObject nearest = null;
            for (JsonElement e : b.data.getAsJsonArray("branches")) {
                if (nearest == null || distance(e.getAsJsonObject(), lat, lng) < distance(nearest, lat, lng)) nearest = e.getAsJsonObject();
            }
            if (nearest != null) attributes.add("location-id", nearest.get("id"));
            attributes.addProperty("customer-lat", lat);
            attributes.addProperty("customer-long", lng);
        }
        attributes.add("delivery-option", body.get("type"));
        if (body.has("table-number")) attributes.add("table-label", body.get("table-number"));
        attributes.addProperty("code", "A" + id);
        java.time.Instant now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        attributes.addProperty("created-at", now.toString());
        // the time the order is promised for: its scheduled time, else half an hour from now
        attributes.addProperty("promised-time", body.has("scheduled-time") && !body.get("scheduled-time").isJsonNull()
                ? body.get("scheduled-time").getAsString().replace(" ", "T") : now.plusSeconds(1800).toString());
        attributes.addProperty("can-cancel", true);
        // each item keeps its name on the menu (the order's details show it)
        for (JsonElement e : attributes.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject onMenu = item.has("id") && b.data.has("menuItems") ? find(b.data.getAsJsonArray("menuItems"), item.get("id").getAsString()) : null;
            if (onMenu != null && !item.has("name")) item.add("name", onMenu.getAsJsonObject("name").get("en-us"));
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("type", "orders");
        order.add("attributes", attributes);
        b.data.getAsJsonArray("orders").add(order);
        // the customer's loyalty points follow the order; the customer hears of it
        OrdersRoutes.earnPoints(b.data, order, 1);
        OrdersRoutes.notify(b.data, order, "Received");
        return wrap(order);
    }

    /** The saved address of this id (any customer's), its attributes; or null. */
    private static JsonObject address(Backend b, String id) {
        if (!b.data.has("accountAddresses")) return null;
        for (java.util.Map.Entry<String, JsonElement> customer : b.data.getAsJsonObject("accountAddresses").entrySet()) {
            JsonObject found = find(customer.getValue().getAsJsonArray(), id);
            if (found != null) return found.getAsJsonObject("attributes");
        }
        return null;
    }

    /** How far a branch is from a point (as the branch lookups sort them). */
    private static double distance(JsonObject branch, double lat, double lng) {
        JsonObject a = branch.getAsJsonObject("attributes");
        return Math.hypot(a.get("lat").getAsDouble() - lat, a.get("long").getAsDouble() - lng);
    }

    /** Whether the menu lists this modifier in a group of sizes. */
    private static boolean isSize(Backend b, JsonObject modifier) {
        if (!modifier.has("id") || !b.data.has("menuModifierGroups")) return false;
        String id = modifier.get("id").getAsString();
        for (JsonElement g : b.data.getAsJsonArray("menuModifierGroups")) {
            JsonObject attributes = g.getAsJsonObject().getAsJsonObject("attributes");
            if (!"sizes".equals(attributes.get("type").getAsString())) continue;
            for (JsonElement m : attributes.getAsJsonArray("modifiers")) {
                if (m.getAsString().equals(id)) return true;
            }
        }
        return false;
    }

    private static JsonObject errors(String field, String message) {
        JsonObject messages = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        messages.add(field, list);
        JsonObject out = new JsonObject();
        out.add("messages", messages);
        return out;
    }

    private static JsonObject coupon(Backend b, String code) {
        for (JsonElement e : b.data.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject findOrder(Backend b, String id) {
        return find(b.data.getAsJsonArray("orders"), id);
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Object remove(JsonArray list, String id) {
        JsonObject found = find(list, id);
        if (found == null) return new Backend.Response(404, Backend.error("Not found: " + id));
        list.remove(found);
        return new JsonObject();
    }

    private static JsonArray owned(Backend b, String key, String customerId) {
        JsonObject byCustomer = b.data.getAsJsonObject(key);
        if (!byCustomer.has(customerId)) byCustomer.add(customerId, new JsonArray());
        return byCustomer.getAsJsonArray(customerId);
    }

    private static int nextOrderId(Backend b) {
        int max = 1000;
        for (JsonElement e : b.data.getAsJsonArray("orders")) {
            try {
                max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return max + 1;
    }

    private static int nextId(Backend b, String key) {
        int next = b.data.has(key) ? b.data.get(key).getAsInt() + 1 : 1001;
        b.data.addProperty(key, next);
        return next;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
