/*
 * Stand-in endpoints for the part after the order: order history and details, status changes,
 * the driver's position for live tracking, cancel, feedback and ratings, contact support,
 * notifications, loyalty (points, tiers, history, redemptions), digital coupons and promotions,
 * branches with their facilities. State lives in Backend.data, seeded from data/orders.json; the
 * orders list ("orders") is the one that checkout adds to.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

public final class OrdersRoutes {
    /** Status sequences, in the order an order goes through them. */
    public static final int INITIATED = 1, POSTED = 2, IN_KITCHEN = 3, DELIVERY_IN_PROGRESS = 4,
            ARRIVED_AT_CUSTOMER = 5, FINISHED = 6, CANCELLED_BY_CUSTOMER = 7;
    private static final String[] STATUS_NAMES = {"", "Initiated", "Received", "In the kitchen",
            "On the way", "Arrived", "Delivered", "Cancelled"};

    private OrdersRoutes() {
    }

    public static void register(Backend b) {
        JsonObject d = b.data;
        for (String key : new String[]{"orders", "notifications", "loyalty-tiers", "loyalty-transactions",
                "campaigns", "promotions", "branches", "facilities", "feedback-topics", "order-feedbacks",
                "support-messages", "employees"}) {
            if (!d.has(key)) d.add(key, new JsonArray());
        }
        if (!d.has("order-statuses")) d.add("order-statuses", new JsonObject());
        if (!d.has("loyalty-accounts")) d.add("loyalty-accounts", new JsonObject());
        if (!d.has("loyalty-rules")) d.add("loyalty-rules", com.google.gson.JsonParser.parseString("{\"points-per-unit\": 0, \"point-conversion\": \"0.01\", \"points-expire-in-days\": 90}"));
        if (!d.has("realtime-messages")) d.add("realtime-messages", new JsonObject());

        // The realtime service's stand-in: the app's channel client polls here for the messages
        // of one channel after the ones it has seen. Channels are named
        // "solo:merchant-<concept>:order-<id>:<topic>"; the merchant part is not checked.
        b.route("GET", "/realtime/messages", r -> {
            String channel = r.query.getOrDefault("channel", "");
            int at = channel.indexOf("order-");
            JsonArray all = at < 0 ? null : d.getAsJsonObject("realtime-messages").getAsJsonArray(channel.substring(at));
            JsonArray out = new JsonArray();
            int since = parse(r.query.get("since"), 0);
            for (int i = since; all != null && i < all.size(); i++) out.add(all.get(i));
            return list(out);
        });
        // What a driver's phone does on the real service: report the driver's position.
        b.route("POST", "/stand-in/employees/([^/]+)/position", r -> {
            JsonObject body = r.json();
            JsonObject driver = moveDriver(d, r.group(1), body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble());
            return driver == null ? notFound("Employee not found") : one(driver);
        });

        // Order history of a customer, newest first, paged.
        b.route("GET", "/customers/([^/]+)/orders", r -> {
            JsonArray orders = ordersOf(d, r.group(1));
            JsonObject out = page(r, orders);
            // the customer's totals over all their orders, kept by the app as its consumer data
            double spent = 0;
            int cancelled = 0;
            for (JsonElement e : orders) {
                JsonObject a = e.getAsJsonObject().getAsJsonObject("attributes");
                if (a.get("status-sequence").getAsInt() == CANCELLED_BY_CUSTOMER) cancelled++;
                else if (a.has("total") && !a.get("total").isJsonNull()) spent += a.get("total").getAsDouble();
            }
            JsonObject meta = out.getAsJsonObject("meta");
            meta.addProperty("total-spent", spent);
            meta.addProperty("number-of-orders", orders.size());
            meta.addProperty("number-of-canceled-orders", cancelled);
            return out;
        });
        b.route("GET", "/orders", r -> page(r, ordersOf(d, r.query.get("filter[customer]"))));
        b.route("GET", "/orders/([^/]+)", r -> {
            JsonObject order = find(d.getAsJsonArray("orders"), r.group(1));
            if (order == null) return notFound("Order not found");
            JsonObject out = new JsonObject();
            out.add("data", withStatus(d, order));
            JsonArray included = new JsonArray();
            JsonObject store = find(d.getAsJsonArray("branches"), attr(order, "location-id"));
            if (store != null) {
                JsonObject location = store.deepCopy();
                location.addProperty("type", "location");
                included.add(location);
            }
            for (JsonElement e : orderItems(d, order)) included.add(e);
            out.add("included", included);
            return out;
        });
        // Status changes: the list (newest first), and a new status posted by the app or a driver.
        b.route("GET", "/orders/([^/]+)/statuses", r -> {
            if (find(d.getAsJsonArray("orders"), r.group(1)) == null) return notFound("Order not found");
            return list(statuses(d, r.group(1)));
        });
        b.route("POST", "/orders/([^/]+)/statuses", r -> {
            JsonObject order = find(d.getAsJsonArray("orders"), r.group(1));
            if (order == null) return notFound("Order not found");
            JsonObject attrs = r.json().has("data") ? r.json().getAsJsonObject("data").getAsJsonObject("attributes") : r.json();
            int sequence = attrs != null && attrs.has("sequence") ? attrs.get("sequence").getAsInt() : ARRIVED_AT_CUSTOMER;
            return one(addStatus(d, order, sequence));
        });
        // Cancel: refused once the kitchen has the order.
        b.route("PATCH", "/orders/([^/]+)/cancellation", r -> {
            JsonObject order = find(d.getAsJsonArray("orders"), r.group(1));
            if (order == null) return notFound("Order not found");
            int sequence = currentSequence(d, order);
            JsonElement canCancel = order.getAsJsonObject("attributes").get("can-cancel");
            if (sequence >= IN_KITCHEN || canCancel != null && !canCancel.isJsonNull() && !canCancel.getAsBoolean()) {
                return refuse(422, "This order can no longer be cancelled");
            }
            addStatus(d, order, CANCELLED_BY_CUSTOMER);
            order.getAsJsonObject("attributes").addProperty("can-cancel", false);
            earnPoints(d, order, -1);
            return one(withStatus(d, order));
        });
        // The driver of an order and the driver's last position.
        b.route("GET", "/orders/([^/]+)/employees", r -> {
            JsonObject order = find(d.getAsJsonArray("orders"), r.group(1));
            if (order == null) return notFound("Order not found");
            JsonArray out = new JsonArray();
            JsonObject driver = find(d.getAsJsonArray("employees"), attr(order, "driver-id"));
            if (driver != null && currentSequence(d, order) >= DELIVERY_IN_PROGRESS) out.add(driver);
            return list(out);
        });
        b.route("GET", "/employees/([^/]+)/bearings", r -> {
            JsonObject driver = find(d.getAsJsonArray("employees"), r.group(1));
            if (driver == null) return notFound("Employee not found");
            JsonObject bearing = new JsonObject();
            bearing.addProperty("id", r.group(1));
            bearing.addProperty("type", "bearings");
            JsonObject a = new JsonObject();
            a.add("lat", driver.getAsJsonObject("attributes").get("lat"));
            a.add("long", driver.getAsJsonObject("attributes").get("long"));
            bearing.add("attributes", a);
            return one(bearing);
        });
        // Ratings and feedback of an order.
        b.route("GET", "/orders/([^/]+)/feedback-topics", r -> list(d.getAsJsonArray("feedback-topics")));
        b.route("GET", "/orders/([^/]+)/feedbacks", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("order-feedbacks")) {
                if (r.group(1).equals(attr(e.getAsJsonObject(), "order-id"))) out.add(e);
            }
            return list(out);
        });
        b.route("POST", "/orders/([^/]+)/feedbacks", r -> {
            JsonObject order = find(d.getAsJsonArray("orders"), r.group(1));
            if (order == null) return notFound("Order not found");
            JsonObject body = r.json();
            JsonObject attrs = body.has("data") && body.get("data").isJsonObject()
                    ? body.getAsJsonObject("data").getAsJsonObject("attributes") : body;
            boolean rated = attrs != null && (attrs.has("rating")
                    || attrs.has("ratings") && attrs.getAsJsonArray("ratings").size() > 0);
            if (!rated) return refuse(422, "The rating is required");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", String.valueOf(d.getAsJsonArray("order-feedbacks").size() + 1));
            feedback.addProperty("type", "order-feedbacks");
            JsonObject a = attrs.deepCopy();
            a.addProperty("order-id", r.group(1));
            feedback.add("attributes", a);
            d.getAsJsonArray("order-feedbacks").add(feedback);
            order.getAsJsonObject("attributes").addProperty("rated", true);
            return one(feedback);
        });
        // Contact support and feedback with a photo: a multipart form.
        b.route("POST", "/feedback", r -> {
            JsonObject message = multipart(r);
            for (String field : new String[]{"name", "email", "body"}) {
                if (!message.has(field) || message.get(field).getAsString().isEmpty()) {
                    return refuse(422, "The " + field + " field is required");
                }
            }
            message.addProperty("id", String.valueOf(d.getAsJsonArray("support-messages").size() + 1));
            d.getAsJsonArray("support-messages").add(message);
            JsonObject out = new JsonObject();
            out.addProperty("message", "Feedback sent");
            return out;
        });
        // Notifications: the signed-in customer's (the request's token names the customer; a guest has none).
        b.route("GET", "/notifications", r -> {
            JsonArray out = new JsonArray();
            String customer = customerOf(d, r);
            for (JsonElement e : d.getAsJsonArray("notifications")) {
                if (customer == null || !customer.equals(str(e.getAsJsonObject(), "customer-id"))) continue;
                if ("1".equals(r.query.get("filter[unread]")) || "true".equals(r.query.get("filter[unread]"))) {
                    if (e.getAsJsonObject().get("read").getAsBoolean()) continue;
                }
                out.add(e);
            }
            return page(r, out);
        });
        b.route("GET", "/notifications/([^/]+)", r -> {
            JsonObject n = find(d.getAsJsonArray("notifications"), r.group(1));
            if (n == null) return notFound("Notification not found");
            n.addProperty("read", true);
            n.getAsJsonObject("attributes").addProperty("read", true);
            return one(n);
        });
        b.route("DELETE", "/notifications/([^/]+)", r -> {
            JsonObject n = find(d.getAsJsonArray("notifications"), r.group(1));
            if (n == null) return notFound("Notification not found");
            d.getAsJsonArray("notifications").remove(n);
            return one(n);
        });
        b.route("DELETE", "/notifications", r -> {
            String ids = r.query.get("filter[id]");
            String customer = customerOf(d, r);
            JsonArray keep = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("notifications")) {
                boolean theirs = customer != null && customer.equals(str(e.getAsJsonObject(), "customer-id"));
                if (!theirs || ids != null && !java.util.Arrays.asList(ids.split(",")).contains(id(e))) keep.add(e);
            }
            d.add("notifications", keep);
            return list(new JsonArray());
        });
        // Loyalty: the customer's account, tiers, history and point redemptions.
        // each tier as the app reads it (Tier: name, image-url, start-point, end-point)
        b.route("GET", "/loyalty/tiers", r -> {
            JsonArray tiers = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("loyalty-tiers")) tiers.add(e.getAsJsonObject().get("attributes"));
            return list(tiers);
        });
        b.route("GET", "/(?:customers/([^/]+)/loyalty|loyalty/customers/([^/]+))", r -> {
            String customer = r.group(1) != null ? r.group(1) : r.group(2);
            return one(loyaltyAccount(d, customer));
        });
        b.route("GET", "/loyalty/customers/([^/]+)/transactions", r -> {
            JsonArray out = new JsonArray();
            JsonArray all = d.getAsJsonArray("loyalty-transactions");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (r.group(1).equals(all.get(i).getAsJsonObject().get("customer-id").getAsString())) out.add(all.get(i));
            }
            return page(r, out);
        });
        b.route("POST", "/loyalty/customers/([^/]+)/pos-redemptions", r -> {
            JsonObject body = r.json();
            JsonObject account = loyaltyAccount(d, r.group(1));
            JsonObject a = account.getAsJsonObject("attributes");
            int balance = a.get("current-balance").getAsInt();
            double rate = a.has("point-conversion") ? a.get("point-conversion").getAsDouble() : 0.01;
            // the app asks for an amount in the concept's currency ("redeem amount in BHD", "use all"
            // sends the balance's money value): the points it takes are that amount at the rate
            int points = body.has("points") ? (int) Math.round(body.get("points").getAsInt() / rate) : 0;
            if (points <= 0) return refuse(422, "Enter the points to redeem");
            if (points > balance) return refuse(422, "You don't have enough points");
            a.addProperty("current-balance", balance - points);
            a.addProperty("current-balance-amount", (balance - points) * rate);
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", String.valueOf(d.getAsJsonArray("loyalty-transactions").size() + 1));
            transaction.addProperty("customer-id", r.group(1));
            transaction.addProperty("type", "redeem");
            transaction.addProperty("points", -points);
            transaction.addProperty("created-at", transactionTime());
            JsonObject details = new JsonObject();
            details.addProperty("amount", points * rate);
            details.addProperty("date", transaction.get("created-at").getAsString().substring(0, 10));
            transaction.add("details", details);
            d.getAsJsonArray("loyalty-transactions").add(transaction);
            JsonObject out = new JsonObject();
            out.addProperty("points", points);
            out.addProperty("value", points * rate);
            out.addProperty("code", "R" + transaction.get("id").getAsString() + r.group(1));
            out.addProperty("expires-at", Instant.now().plusSeconds(900).toString());
            return out;
        });
        // Digital coupons (campaigns with their promotion) and promotions.
        b.route("GET", "/(?:guest-)?digital-coupons", r -> campaigns(d));
        // The bag's campaigns (CartPresenter.placeOrder posts the cart): each one is eligible
        // for a cart that has items.
        b.route("POST", "/digital-coupons", r -> {
            JsonObject out = campaigns(d).deepCopy();
            boolean items = r.json().has("items") && r.json().getAsJsonArray("items").size() > 0;
            for (JsonElement e : out.getAsJsonArray("data")) {
                e.getAsJsonObject().getAsJsonObject("attributes").addProperty("is-eligible", items);
            }
            return out;
        });
        b.route("GET", "/promotions", r -> list(d.getAsJsonArray("promotions")));
        // Branches with their facilities, optionally filtered by facility.
        b.route("GET", "/locations", r -> {
            java.util.List<JsonElement> found = new java.util.ArrayList<>();
            String facility = r.query.get("filter[facilities]");
            for (JsonElement e : d.getAsJsonArray("branches")) {
                JsonArray ids = facilityIds(e.getAsJsonObject());
                if (facility == null || ids.contains(new com.google.gson.JsonPrimitive(facility))) found.add(e);
            }
            // asked from a point (_lat, _long): nearest branch first (the delivery lookups take the first)
            if (r.query.getOrDefault("_lat", "").matches("-?[0-9.]+") && r.query.getOrDefault("_long", "").matches("-?[0-9.]+")) {
                double lat = Double.parseDouble(r.query.get("_lat")), lng = Double.parseDouble(r.query.get("_long"));
                found.sort(java.util.Comparator.comparingDouble(e -> Math.hypot(Double.parseDouble(attr(e.getAsJsonObject(), "lat")) - lat, Double.parseDouble(attr(e.getAsJsonObject(), "long")) - lng)));
                // a branch's delivery area (with its minimum order) is answered only for a point within it
                found.replaceAll(e -> {
                    JsonObject area = e.getAsJsonObject().getAsJsonObject("attributes").getAsJsonObject("delivery-area");
                    if (area == null || Math.hypot(area.get("lat").getAsDouble() - lat, area.get("long").getAsDouble() - lng) <= area.get("radius").getAsDouble()) return e;
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.getAsJsonObject("attributes").remove("delivery-area");
                    return copy;
                });
            }
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            JsonObject res = page(r, out);
            if (r.query.getOrDefault("include", "").contains("facilities")) {
                res.add("included", d.getAsJsonArray("facilities"));
            }
            return res;
        });
        b.route("GET", "/locations/([^/]+)", r -> {
            JsonObject store = find(d.getAsJsonArray("branches"), r.group(1));
            return store == null ? notFound("Location not found") : one(store);
        });
    }

    // ---- orders ----

    static JsonArray ordersOf(JsonObject d, String customer) {
        JsonArray out = new JsonArray();
        JsonArray all = d.getAsJsonArray("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            // an order placed without a customer id (the checkout stand-in's) is the signed-in one's
            String owner = attr(order, "customer-id");
            if (customer == null || owner == null || customer.equals(owner)) out.add(withStatus(d, order));
        }
        return out;
    }

    /** The order's items as the "order-item" resources of its details (seeded items name "menu-item-id", checkout's "id"). */
    static JsonArray orderItems(JsonObject d, JsonObject order) {
        JsonArray out = new JsonArray();
        JsonElement items = order.getAsJsonObject("attributes").get("items");
        if (items == null || !items.isJsonArray()) return out;
        int n = 0;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonElement menuItem = item.has("menu-item-id") ? item.get("menu-item-id") : item.get("id");
            JsonObject a = new JsonObject();
            a.addProperty("item-id", menuItem.getAsInt());
            a.addProperty("name", item.has("name") ? item.get("name").getAsString() : "");
            a.add("price", item.get("price"));
            a.add("final-price", item.get("price"));
            a.add("quantity", item.has("quantity") ? item.get("quantity") : new com.google.gson.JsonPrimitive(1));
            // an item can be ordered again while the menu still has it enabled
            a.addProperty("active", onMenu(d, menuItem.getAsString()));
            JsonObject out1 = new JsonObject();
            out1.addProperty("id", id(order) + "-" + (++n));
            out1.addProperty("type", "order-item");
            out1.add("attributes", a);
            out.add(out1);
        }
        return out;
    }

    static boolean onMenu(JsonObject d, String itemId) {
        JsonArray menu = d.getAsJsonArray("menuItems");
        for (int i = 0; menu != null && i < menu.size(); i++) {
            JsonObject item = menu.get(i).getAsJsonObject();
            if (item.get("id").getAsString().equals(itemId)) return !item.has("enabled") || item.get("enabled").getAsInt() == 1;
        }
        return false;
    }

    public static JsonArray statuses(JsonObject d, String orderId) {
        JsonObject all = d.getAsJsonObject("order-statuses");
        if (!all.has(orderId)) {
            JsonArray first = new JsonArray();
            first.add(status(orderId, 1, POSTED));
            all.add(orderId, first);
        }
        return all.getAsJsonArray(orderId);
    }

    static int currentSequence(JsonObject d, JsonObject order) {
        JsonArray list = statuses(d, id(order));
        return list.get(0).getAsJsonObject().getAsJsonObject("attributes").get("sequence").getAsInt();
    }

    /** Adds a status change (newest first); what a driver or the kitchen does on the real backend. */
    public static JsonObject addStatus(JsonObject d, JsonObject order, int sequence) {
        JsonArray list = statuses(d, id(order));
        JsonObject s = status(id(order), list.size() + 1, sequence);
        JsonArray updated = new JsonArray();
        updated.add(s);
        updated.addAll(list);
        d.getAsJsonObject("order-statuses").add(id(order), updated);
        if (sequence >= IN_KITCHEN) order.getAsJsonObject("attributes").addProperty("can-cancel", false);
        // a finished order can be ordered again
        if (sequence == FINISHED) order.getAsJsonObject("attributes").addProperty("reorderable", true);
        notify(d, order, STATUS_NAMES[sequence]);
        String driverId = attr(order, "driver-id");
        // a delivery on its way gets the first driver when none was assigned
        if (sequence == DELIVERY_IN_PROGRESS && driverId == null && "deliver".equals(attr(order, "delivery-option"))) {
            for (JsonElement e : d.getAsJsonArray("employees")) {
                if (driverId == null && "driver".equals(attr(e.getAsJsonObject(), "function"))) driverId = id(e);
            }
            order.getAsJsonObject("attributes").addProperty("driver-id", driverId);
        }
        JsonObject message = new JsonObject();
        message.add("order", withStatus(d, order).deepCopy());
        publish(d, "order-" + id(order) + ":update", "order-update", message);
        if (sequence == DELIVERY_IN_PROGRESS && driverId != null) {
            JsonObject assign = new JsonObject();
            assign.addProperty("id", driverId);
            publish(d, "order-" + id(order) + ":driver:assign", "driver-assign", assign);
        }
        return s;
    }

    /** Moves a driver and tells the tracking channel of each order that the driver carries. */
    public static JsonObject moveDriver(JsonObject d, String employeeId, double latitude, double longitude) {
        JsonObject driver = find(d.getAsJsonArray("employees"), employeeId);
        if (driver == null) return null;
        JsonObject a = driver.getAsJsonObject("attributes");
        a.addProperty("lat", latitude);
        a.addProperty("long", longitude);
        for (JsonElement e : d.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (employeeId.equals(attr(order, "driver-id"))) {
                JsonObject position = new JsonObject();
                position.addProperty("id", Integer.parseInt(employeeId));
                position.addProperty("latitude", latitude);
                position.addProperty("longitude", longitude);
                position.add("mobile", a.get("mobile"));
                publish(d, "order-" + id(order) + ":driver:location:update", "location", position);
            }
        }
        return driver;
    }

    static void publish(JsonObject d, String channel, String name, JsonObject data) {
        JsonObject all = d.getAsJsonObject("realtime-messages");
        if (!all.has(channel)) all.add(channel, new JsonArray());
        JsonObject message = new JsonObject();
        message.addProperty("id", channel + ":" + all.getAsJsonArray(channel).size());
        message.addProperty("name", name);
        message.add("data", data);
        all.getAsJsonArray(channel).add(message);
        if (backend.Realtime.running != null) backend.Realtime.running.publish(channel, name, data.toString());
    }

    static JsonObject status(String orderId, int n, int sequence) {
        JsonObject s = new JsonObject();
        s.addProperty("id", orderId + "-" + n);
        s.addProperty("type", "order-statuses");
        JsonObject a = new JsonObject();
        a.addProperty("sequence", sequence);
        a.addProperty("name", STATUS_NAMES[sequence]);
        a.addProperty("description", STATUS_NAMES[sequence]);
        a.addProperty("created-at", Instant.now().toString());
        // the branch's local time of the change, as the app reads a status's time
        a.addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        s.add("attributes", a);
        return s;
    }

    static JsonObject withStatus(JsonObject d, JsonObject order) {
        JsonObject a = order.getAsJsonObject("attributes");
        a.add("status", statuses(d, id(order)).get(0).getAsJsonObject().getAsJsonObject("attributes"));
        a.addProperty("status-sequence", a.getAsJsonObject("status").get("sequence").getAsInt());
        if (!a.has("display-id") && a.has("code")) a.add("display-id", a.get("code"));
        return order;
    }

    // ---- loyalty, coupons, branches ----

    static JsonObject loyaltyAccount(JsonObject d, String customer) {
        JsonObject accounts = d.getAsJsonObject("loyalty-accounts");
        if (!accounts.has(customer)) {
            JsonObject account = new JsonObject();
            account.addProperty("id", customer);
            account.addProperty("type", "loyalty");
            JsonObject a = new JsonObject();
            a.addProperty("current-balance", 0);
            a.addProperty("current-balance-amount", 0.0);
            a.add("point-conversion", d.getAsJsonObject("loyalty-rules").get("point-conversion"));
            a.add("points-expire-in-days", d.getAsJsonObject("loyalty-rules").get("points-expire-in-days"));
            account.add("attributes", a);
            accounts.add(customer, account);
        }
        JsonObject account = accounts.getAsJsonObject(customer);
        JsonObject a = account.getAsJsonObject("attributes");
        // what the cashier scans from the loyalty page's QR code
        JsonObject qr = new JsonObject();
        JsonObject person = d.has("accountCustomers") && d.getAsJsonObject("accountCustomers").has(customer)
                ? d.getAsJsonObject("accountCustomers").getAsJsonObject(customer).getAsJsonObject("attributes") : new JsonObject();
        qr.addProperty("customer_name", (str(person, "first-name") + " " + str(person, "last-name")).trim());
        qr.addProperty("customer_mobile_number", str(person, "mobile"));
        qr.addProperty("reward_code", "L" + customer);
        account.add("qr-data", qr);
        // The tier is the highest whose threshold the balance reaches.
        JsonObject tier = null;
        for (JsonElement e : d.getAsJsonArray("loyalty-tiers")) {
            JsonObject t = e.getAsJsonObject().getAsJsonObject("attributes");
            if (a.get("current-balance").getAsInt() >= t.get("start-point").getAsInt()) tier = t;
        }
        if (tier != null) a.add("loyalty-tier", tier);
        return account;
    }

    /** A loyalty transaction's time as the app reads it (UTC, "yyyy-MM-dd HH:mm:ss"). */
    static String transactionTime() {
        return Instant.now().toString().substring(0, 19).replace('T', ' ');
    }

    /**
     * The points an order earns by the concept's loyalty rules (data "loyalty-rules": points a unit
     * of the order's total), added to its customer's balance as a "collection" transaction; sign -1 takes
     * them back (a cancelled order).
     */
    public static void earnPoints(JsonObject d, JsonObject order, int sign) {
        String customer = attr(order, "customer-id");
        String total = attr(order, "total");
        if (customer == null || total == null) return;
        JsonObject rules = d.getAsJsonObject("loyalty-rules");
        int points = sign * (int) Math.floor(Double.parseDouble(total) * rules.get("points-per-unit").getAsDouble());
        if (points == 0) return;
        JsonObject a = loyaltyAccount(d, customer).getAsJsonObject("attributes");
        int balance = a.get("current-balance").getAsInt() + points;
        a.addProperty("current-balance", balance);
        a.addProperty("current-balance-amount", balance * a.get("point-conversion").getAsDouble());
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", String.valueOf(d.getAsJsonArray("loyalty-transactions").size() + 1));
        transaction.addProperty("customer-id", customer);
        transaction.addProperty("type", sign > 0 ? "collection" : "cancel");
        transaction.addProperty("points", points);
        transaction.addProperty("order-id", id(order));
        transaction.addProperty("created-at", transactionTime());
        JsonObject details = new JsonObject();
        details.addProperty("amount", Double.parseDouble(total));
        details.addProperty("date", transaction.get("created-at").getAsString().substring(0, 10));
        transaction.add("details", details);
        d.getAsJsonArray("loyalty-transactions").add(transaction);
    }

    /** A notification to the order's customer about it (opens the order). */
    public static void notify(JsonObject d, JsonObject order, String what) {
        String customer = attr(order, "customer-id");
        if (customer == null) return;
        String code = attr(order, "code") == null ? id(order) : attr(order, "code");
        JsonObject title = new JsonObject();
        JsonObject message = new JsonObject();
        for (String lang : new String[]{"en-us", "ar-sa", "fr"}) {
            title.addProperty(lang, "Order " + code);
            message.addProperty(lang, what);
        }
        JsonObject deeplink = new JsonObject();
        deeplink.addProperty("type", "order");
        deeplink.addProperty("value", id(order));
        JsonObject data = new JsonObject();
        data.add("deeplink", deeplink);
        JsonObject a = new JsonObject();
        a.add("title", title);
        a.add("message", message);
        a.addProperty("read", false);
        a.addProperty("created-at", Instant.now().toString());
        a.add("deeplink", deeplink);
        JsonObject n = new JsonObject();
        n.addProperty("id", "n" + id(order) + "-" + d.getAsJsonArray("notifications").size());
        n.addProperty("type", "notifications");
        n.addProperty("customer-id", customer);
        n.addProperty("title", "Order " + code);
        n.addProperty("body", what);
        n.addProperty("read", false);
        n.add("data", data);
        n.add("attributes", a);
        // newest first
        JsonArray all = new JsonArray();
        all.add(n);
        all.addAll(d.getAsJsonArray("notifications"));
        d.add("notifications", all);
    }

    /** The customer whose token the request carries (account data), or null (no token: a guest). */
    static String customerOf(JsonObject d, Request r) {
        JsonObject customers = d.has("accountCustomers") ? d.getAsJsonObject("accountCustomers") : new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : customers.entrySet()) {
            String token = str(e.getValue().getAsJsonObject().getAsJsonObject("attributes"), "token");
            for (String h : r.headers.values()) {
                if (!token.isEmpty() && h.contains(token)) return e.getKey();
            }
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject campaigns(JsonObject d) {
        JsonObject out = list(d.getAsJsonArray("campaigns"));
        out.add("included", d.getAsJsonArray("promotions"));
        return out;
    }

    static JsonArray facilityIds(JsonObject store) {
        JsonObject rel = store.getAsJsonObject("relationships");
        JsonArray ids = new JsonArray();
        if (rel != null && rel.has("facilities")) {
            for (JsonElement e : rel.getAsJsonObject("facilities").getAsJsonArray("data")) ids.add(id(e));
        }
        return ids;
    }

    // ---- JSON:API helpers ----

    static String id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsString();
    }

    static String attr(JsonObject o, String name) {
        JsonElement v = o.getAsJsonObject("attributes").get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject one(JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    static JsonObject list(JsonArray data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** One page of a list: page (from 1) and size (or per_page) from the query. */
    static JsonObject page(Request r, JsonArray all) {
        int page = parse(r.query.get("page"), 1);
        int size = parse(r.query.getOrDefault("size", r.query.get("per_page")), 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", all.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("per_page", size);
        pagination.addProperty("current_page", page);
        pagination.addProperty("total_pages", Math.max(1, (all.size() + size - 1) / size));
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject out = list(data);
        out.add("meta", meta);
        return out;
    }

    static int parse(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static Response refuse(int status, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject out = new JsonObject();
        out.add("errors", errors);
        return new Response(status, out);
    }

    static Response notFound(String detail) {
        return refuse(404, detail);
    }

    /** The text parts of a multipart/form-data body by name; a file part is kept by its file name. */
    static JsonObject multipart(Request r) {
        JsonObject out = new JsonObject();
        String type = r.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        // the app's header map names the type application/json: the body's first line is then its boundary
        String first = r.body.startsWith("--") ? r.body.substring(0, Math.max(2, r.body.indexOf("\r\n"))) : null;
        if (at < 0 && first == null) return out;
        String boundary = at >= 0 ? "--" + type.substring(at + 9).replace("\"", "") : first;
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                out.addProperty("attachment", file.group(1));
            } else if (name.find()) {
                out.addProperty(name.group(1), value);
            }
        }
        return out;
    }
}
