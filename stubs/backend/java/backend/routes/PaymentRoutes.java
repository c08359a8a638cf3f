/*
 * Stand-in for the payment provider's server that the payment SDK (com/peldalio/shared, Ktor client)
 * calls, under /peldalio/ (the SDK's Environment.baseUrl): payment, payout and card intents, paying an
 * intent with a method (the card method waits for the card typed in its card form, tokenized under card_tokens/),
 * a saved card or such a token (CVV asked when the card needs it) or the wallet, receipts, and deleting saved cards. The provider declines every charge unless a test sets approves; intents,
 * transactions and saved cards are kept in memory, seeded from stubs/backend/data/payment.json (key "peldalio").
 * Errors answer as the provider does: {"status": {"code", "message", "errors": [{field: message}]}}.
 * The ordering backend's POST /payments/providers/money-hash/intent creates such an intent for an order.
 * Also the card form provider of com.beldedor.android.sdk.PaymentSheet, under /beldedor/v1/payments
 * (payments kept in data key "beldedor"; the backend hands the app its publishable key), the goSell SDK stand-in's charges, under /tap/v2/charges
 * (data key "tap"), which decline the same way, and the checkout gateway's card form provider (Frames stand-in), which tokenizes
 * cards under /checkout/tokens (the order is then paid with the token at the ordering backend, CartRoutes).
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Locale;
import java.util.UUID;

public final class PaymentRoutes {
    /** The provider's answer to a charge: declined (false) unless a test sets it to approve. */
    public static volatile boolean approves = false;

    private static final String BASE = "/peldalio/client/";

    private PaymentRoutes() {
    }

    public static void register(Backend b) {
        JsonObject p = store(b);

        route(b, "GET", BASE + "payments/intents/([^/]+)/?", r -> wrap(information(p, paymentIntent(p, r.group(1)))));
        route(b, "POST", BASE + "payments/intents/([^/]+)/update-method/?", r -> {
            JsonObject intent = paymentIntent(p, r.group(1));
            JsonObject in = r.json();
            if (in.has("reset_intent") && !in.get("reset_intent").isJsonNull() && in.get("reset_intent").getAsBoolean()) {
                intent.remove("selected_method");
                return wrap(information(p, intent));
            }
            String method = str(in, "payment_method");
            if (method == null || !offers(p, method)) {
                throw new ProviderError(400, "Invalid payment method", field("payment_method", "Not offered by this intent."));
            }
            // A card payment takes the card first: the intent waits in its card form (the card then comes as a card token).
            if ("CARD".equals(method)) {
                intent.addProperty("selected_method", method);
                intent.addProperty("card_form", true);
                return wrap(information(p, intent));
            }
            return wrap(charge(b, intent, method, method, approves));
        });
        // The card typed in an intent's card form, tokenized (data key "card_tokens"); the intent is then paid with it and its CVV.
        route(b, "POST", BASE + "card_tokens/?", r -> {
            JsonObject in = r.json();
            String number = String.valueOf(str(in, "card_number")).replace(" ", "");
            String month = String.valueOf(str(in, "expiry_month"));
            String year = String.valueOf(str(in, "expiry_year"));
            if (str(in, "card_holder_name") == null || str(in, "card_holder_name").isBlank()) {
                throw new ProviderError(400, "Invalid card", field("card_holder_name", "This field is required."));
            }
            if (!luhn(number)) throw new ProviderError(400, "Invalid card number", field("card_number", "Enter a valid card number."));
            if (!month.matches("0?[1-9]|1[0-2]") || !year.matches("\\d{4}")) {
                throw new ProviderError(400, "Invalid expiry date", field("expiry_month", "Enter a valid expiry date."));
            }
            if (java.time.YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(java.time.YearMonth.now())) {
                throw new ProviderError(400, "Card expired", field("expiry_year", "The card has expired."));
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", "ctok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            card.addProperty("brand", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Mastercard" : "Card");
            card.addProperty("last4", number.substring(number.length() - 4));
            card.addProperty("expiry_month", month);
            card.addProperty("expiry_year", year);
            card.addProperty("requires_cvv", true);
            p.getAsJsonArray("card_tokens").add(card);
            JsonObject out = new JsonObject();
            out.add("data", card);
            out.add("status", status(201, "Card token created"));
            return new Response(201, out);
        });
        route(b, "POST", BASE + "payments/intents/([^/]+)/card_token/?", r -> {
            JsonObject intent = paymentIntent(p, r.group(1));
            JsonObject in = r.json();
            JsonObject card = savedCard(p, str(in, "card_token_id"));
            String cvv = str(in, "cvv");
            if (card.has("requires_cvv") && card.get("requires_cvv").getAsBoolean() && (cvv == null || !cvv.matches("\\d{3,4}"))) {
                throw new ProviderError(400, "Invalid CVV", field("cvv", "Enter the card's CVV."));
            }
            return wrap(charge(b, intent, "SAVED_CARD", str(card, "brand") + " " + str(card, "last4"), approves));
        });
        route(b, "POST", BASE + "payments/intents/([^/]+)/SELFSERVE_WALLET/?", r -> {
            JsonObject intent = paymentIntent(p, r.group(1));
            double wallet = p.has("wallet") ? p.get("wallet").getAsDouble() : 0;
            double amount = intent.get("formatted_amount").getAsDouble();
            // The wallet pays when it holds the whole amount; the balance goes down by it.
            boolean covers = wallet >= amount;
            if (covers) p.addProperty("wallet", wallet - amount);
            return wrap(charge(b, intent, "SELFSERVE_WALLET", "Wallet", covers));
        });
        route(b, "POST", BASE + "payments/intents/([^/]+)/receipt/?", r -> {
            JsonObject intent = paymentIntent(p, r.group(1));
            String receipt = str(r.json(), "receipt");
            if (receipt == null || receipt.isEmpty()) throw new ProviderError(400, "Invalid receipt", field("receipt", "This field is required."));
            intent.addProperty("receipt", receipt);
            return information(p, intent);
        });
        route(b, "DELETE", BASE + "card_tokens/([^/]+)/?", r -> {
            String secret = str(r.json(), "secret");
            boolean known = false;
            for (java.util.Map.Entry<String, JsonElement> e : p.getAsJsonObject("intents").entrySet()) {
                known |= secret != null && secret.equals(str(e.getValue().getAsJsonObject(), "secret"));
            }
            if (!known) throw new ProviderError(403, "Invalid intent secret", field("secret", "Does not match an intent."));
            JsonArray cards = p.getAsJsonArray("saved_cards");
            cards.remove(savedCard(p, r.group(1)));
            JsonObject out = new JsonObject();
            out.add("status", status(200, "Card deleted"));
            return out;
        });

        route(b, "GET", BASE + "tokens/intents/([^/]+)/?", r -> {
            JsonObject cardIntent = find(p.getAsJsonObject("card_intents"), r.group(1), "Card intent not found");
            JsonObject data = new JsonObject();
            data.addProperty("next_action", str(cardIntent, "next_action"));
            JsonObject action = new JsonObject();
            action.addProperty("status", str(cardIntent, "status"));
            data.add("action_data", action);
            JsonObject ci = new JsonObject();
            ci.addProperty("id", r.group(1));
            data.add("card_intent", ci);
            JsonObject out = new JsonObject();
            out.add("data", data);
            out.add("status", status(200, "OK"));
            return out;
        });

        route(b, "GET", BASE + "payout/intents/([^/]+)/?", r -> wrap(payout(find(p.getAsJsonObject("payout_intents"), r.group(1), "Intent not found"))));
        route(b, "POST", BASE + "payout/intents/([^/]+)/update-method/?", r -> {
            JsonObject intent = find(p.getAsJsonObject("payout_intents"), r.group(1), "Intent not found");
            String method = str(r.json(), "payout_method");
            if (method == null) throw new ProviderError(400, "Invalid payout method", field("payout_method", "This field is required."));
            intent.addProperty("selected_method", method);
            JsonObject trx = transaction(intent.get("amount").getAsDouble(), str(intent, "amount_currency"), approves);
            trx.addProperty("pay_out_method", method);
            trx.addProperty("payout_method_name", method);
            intent.add("transaction", trx);
            intent.addProperty("status", approves ? "PROCESSED" : "UNPROCESSED");
            return wrap(payout(intent));
        });
        // The ordering backend's intent for an order (CheckoutCallback's money-hash gateway): the SDK's payment screen pays it.
        b.route("POST", "/payments/providers/money-hash/intent", r -> {
            JsonObject in = r.json();
            String orderId = str(in, "order-id");
            if (orderId == null || CartRoutes.findOrder(b, orderId) == null) return new Response(404, Backend.error("No order " + orderId));
            if (!in.has("amount") || in.get("amount").getAsDouble() <= 0) return new Response(422, Backend.error("Amount must be greater than 0"));
            // In the currency of the application that asks (its Solo-App key).
            JsonObject concept = b.data.getAsJsonObject("shellApplications").getAsJsonObject(ShellRoutes.appKey(b.data, r)).getAsJsonObject("concept");
            JsonObject intent = createIntent(b, in.get("amount").getAsDouble(), str(concept.getAsJsonObject("attributes"), "currency-code"), orderId);
            JsonObject data = new JsonObject();
            data.addProperty("id", str(intent, "id"));
            data.addProperty("status", str(intent, "status"));
            JsonObject out = new JsonObject();
            out.add("data", data);
            return new Response(201, out);
        });
        // The merchant's key for the card form, as the ordering backend hands it to the app (data key "beldedor_publishable_key").
        b.route("GET", "/integration-options/beldedor/publishable-key", r -> {
            JsonObject data = new JsonObject();
            data.add("option_value", b.data.get("beldedor_publishable_key"));
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        // The merchant's public key for the checkout gateway's card form (data key "checkout_public_key"), kept by the app as its integration.
        b.route("GET", "/integration-options/(checkout|foodics-online)/public_key", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("id", r.group(1));
            data.addProperty("type", "integration-options");
            data.add("option_value", b.data.get("checkout_public_key"));
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        // The checkout gateway's card form provider (com.checkout.frames stand-in): tokenizes a card for the merchant's
        // public key; the token (data key "checkoutTokens") is what the app then pays the order with.
        b.route("POST", "/checkout/tokens", r -> {
            if (!r.headers.getOrDefault("authorization", "").equals(str(b.data, "checkout_public_key"))) {
                return new Response(401, Backend.error("Invalid public key"));
            }
            JsonObject in = r.json();
            String number = String.valueOf(str(in, "number"));
            int month = in.has("expiry_month") ? in.get("expiry_month").getAsInt() : 0;
            int year = in.has("expiry_year") ? in.get("expiry_year").getAsInt() : 0;
            java.time.YearMonth now = java.time.YearMonth.now();
            JsonArray codes = new JsonArray();
            if (!number.matches("\\d{12,19}")) codes.add("card_number_invalid");
            if (month < 1 || month > 12 || year < 2000) codes.add("card_expiry_invalid");
            else if (java.time.YearMonth.of(year, month).isBefore(now)) codes.add("card_expired");
            if (!String.valueOf(str(in, "cvv")).matches("\\d{3,4}")) codes.add("cvv_invalid");
            if (codes.size() > 0) {
                JsonObject error = new JsonObject();
                error.addProperty("error_type", "request_invalid");
                error.add("error_codes", codes);
                return new Response(422, error);
            }
            String token = "tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            JsonObject card = new JsonObject();
            card.addProperty("brand", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "card");
            card.addProperty("last-four", number.substring(number.length() - 4));
            card.addProperty("expiry-month", String.format(Locale.ROOT, "%02d", month));
            card.addProperty("expiry-year", String.valueOf(year));
            if (!b.data.has("checkoutTokens")) b.data.add("checkoutTokens", new JsonObject());
            b.data.getAsJsonObject("checkoutTokens").add(token, card);
            JsonObject out = new JsonObject();
            out.addProperty("type", "card");
            out.addProperty("token", token);
            out.addProperty("bin", number.substring(0, 6));
            out.addProperty("last4", number.substring(number.length() - 4));
            return new Response(201, out);
        });
        // The card form provider (com.beldedor.android.sdk.PaymentSheet): one charge a call, declined unless a test approves.
        b.route("POST", "/beldedor/v1/payments", r -> {
            String auth = r.headers.getOrDefault("authorization", "");
            String key = auth.startsWith("Basic ")
                    ? new String(java.util.Base64.getDecoder().decode(auth.substring(6)), java.nio.charset.StandardCharsets.UTF_8).replaceAll(":$", "")
                    : "";
            if (key.isEmpty()) return new Response(401, Backend.error("Invalid authorization credentials"));
            JsonObject in = r.json();
            if (!in.has("amount") || in.get("amount").getAsInt() <= 0) return new Response(400, Backend.error("Amount must be greater than 0"));
            if (!b.data.has("beldedor")) b.data.add("beldedor", new JsonArray());
            JsonObject source = in.has("source") ? in.getAsJsonObject("source") : new JsonObject();
            String number = str(source, "number");
            JsonObject payment = new JsonObject();
            payment.addProperty("id", UUID.randomUUID().toString());
            payment.addProperty("status", approves ? "paid" : "failed");
            payment.addProperty("amount", in.get("amount").getAsInt());
            payment.addProperty("currency", str(in, "currency"));
            payment.addProperty("description", str(in, "description"));
            payment.add("metadata", in.has("metadata") ? in.get("metadata") : new JsonObject());
            JsonObject out = new JsonObject();
            out.addProperty("type", "creditcard");
            out.addProperty("name", str(source, "name"));
            out.addProperty("number", number == null || number.length() < 4 ? "" : "XXXX-" + number.substring(number.length() - 4));
            out.addProperty("message", approves ? "APPROVED" : "DECLINED");
            payment.add("source", out);
            b.data.getAsJsonArray("beldedor").add(payment);
            return new Response(201, payment);
        });
        // The goSell SDK's charge (company.tap.gosellapi.open.controllers.SDKSession.start): declined unless a test approves.
        b.route("POST", "/tap/v2/charges", r -> {
            String auth = r.headers.getOrDefault("authorization", "");
            if (!auth.startsWith("Bearer ") || auth.substring(7).isBlank()) return new Response(401, Backend.error("Authorization Required"));
            JsonObject in = r.json();
            if (!in.has("amount") || in.get("amount").getAsDouble() <= 0) return new Response(400, Backend.error("Amount must be greater than 0"));
            if (!b.data.has("tap")) b.data.add("tap", new JsonArray());
            JsonObject charge = in.deepCopy();
            charge.addProperty("id", "chg_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            charge.addProperty("status", approves ? "CAPTURED" : "DECLINED");
            b.data.getAsJsonArray("tap").add(charge);
            return charge;
        });
    }

    /**
     * Creates a payment intent, as the merchant's server does before the app opens the SDK's payment
     * screen with its id. Returns the intent (id, secret, amount, status).
     */
    public static JsonObject createIntent(Backend b, double amount, String currency, String orderId) {
        JsonObject p = store(b);
        JsonObject intent = new JsonObject();
        String id = "pi_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        intent.addProperty("id", id);
        intent.addProperty("secret", "sec_" + UUID.randomUUID().toString().replace("-", ""));
        intent.addProperty("amount", String.format(Locale.ROOT, "%.3f", amount));
        intent.addProperty("formatted_amount", amount);
        intent.addProperty("amount_currency", currency);
        intent.addProperty("order_id", orderId);
        intent.addProperty("is_live", false);
        intent.addProperty("status", "UNPROCESSED");
        intent.addProperty("expiration_date", Instant.now().plusSeconds(3600).toString());
        p.getAsJsonObject("intents").add(id, intent);
        return intent;
    }

    // ---- the provider's rules

    /** Charges the intent once: an approved charge processes it and pays its order; a declined one leaves it open to retry. */
    private static JsonObject charge(Backend b, JsonObject intent, String method, String methodName, boolean approved) {
        JsonObject p = store(b);
        if ("PROCESSED".equals(str(intent, "status"))) {
            throw new ProviderError(400, "Intent already processed", field("intent", "This intent is already paid."));
        }
        intent.addProperty("selected_method", method);
        intent.remove("card_form");
        JsonObject trx = transaction(intent.get("formatted_amount").getAsDouble(), str(intent, "amount_currency"), approved);
        trx.addProperty("payment_method", method);
        trx.addProperty("payment_method_name", methodName);
        intent.add("transaction", trx);
        p.getAsJsonArray("transactions").add(trx);
        if (approved) intent.addProperty("status", "PROCESSED");
        JsonObject order = approved ? CartRoutes.findOrder(b, str(intent, "order_id")) : null;
        if (order != null) order.getAsJsonObject("attributes").addProperty("payment-status", "paid");
        return information(p, intent);
    }

    private static JsonObject transaction(double amount, String currency, boolean approved) {
        JsonObject trx = new JsonObject();
        trx.addProperty("id", "trx_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        trx.addProperty("amount", amount);
        trx.addProperty("amount_currency", currency);
        trx.addProperty("created", Instant.now().toString());
        trx.addProperty("trx_status", approved ? "SUCCESSFUL" : "FAILED");
        JsonArray messages = new JsonArray();
        if (!approved) messages.add("Card declined");
        trx.add("external_action_message", messages);
        return trx;
    }

    /** PaymentInformation as the SDK reads it. */
    private static JsonObject information(JsonObject p, JsonObject intent) {
        JsonObject info = new JsonObject();
        JsonObject trx = intent.has("transaction") ? intent.getAsJsonObject("transaction") : null;
        boolean paid = "PROCESSED".equals(str(intent, "status"));
        info.addProperty("selected_method", str(intent, "selected_method"));
        if (intent.has("card_form")) {
            info.addProperty("intent_sdk_state", "INTENT_FORM");
        } else if (trx != null) {
            info.addProperty("next_action", paid ? "CONFIRMATION" : "FAILED");
            info.addProperty("intent_sdk_state", paid ? "INTENT_PROCESSED" : "TRANSACTION_FAILED");
            JsonObject action = new JsonObject();
            action.add("transaction", trx);
            info.add("action_data", action);
        } else {
            info.addProperty("intent_sdk_state", "METHOD_SELECTION");
        }
        JsonObject out = intent.deepCopy();
        out.remove("transaction");
        out.remove("selected_method");
        out.remove("order_id");
        out.remove("receipt");
        out.remove("card_form");
        out.add("payment_methods", p.getAsJsonArray("payment_methods"));
        info.add("intent", out);
        info.add("saved_cards", p.getAsJsonArray("saved_cards"));
        if (p.has("wallet")) info.add("wallet", p.get("wallet"));
        return info;
    }

    /** PayoutData as the SDK reads it. */
    private static JsonObject payout(JsonObject intent) {
        JsonObject data = new JsonObject();
        JsonObject trx = intent.has("transaction") ? intent.getAsJsonObject("transaction") : null;
        data.addProperty("selected_method", str(intent, "selected_method"));
        if (trx != null) {
            boolean done = "SUCCESSFUL".equals(str(trx, "trx_status"));
            data.addProperty("next_action", done ? "CONFIRMATION" : "FAILED");
            JsonObject action = new JsonObject();
            action.add("transaction", trx);
            data.add("action_data", action);
        }
        JsonObject out = intent.deepCopy();
        out.remove("transaction");
        out.remove("selected_method");
        data.add("intent", out);
        return data;
    }

    private static boolean luhn(String digits) {
        if (!digits.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean offers(JsonObject p, String method) {
        for (JsonElement e : p.getAsJsonArray("payment_methods")) {
            if (method.equals(str(e.getAsJsonObject(), "payment_method"))) return true;
        }
        return false;
    }

    /** Registers a route whose provider errors answer with their own status and body. */
    private static void route(Backend b, String method, String path, Backend.Handler h) {
        b.route(method, path, r -> {
            try {
                return h.handle(r);
            } catch (ProviderError e) {
                return new Response(e.code, e.body);
            }
        });
    }

    private static JsonObject paymentIntent(JsonObject p, String id) {
        return find(p.getAsJsonObject("intents"), id, "Intent not found");
    }

    private static JsonObject savedCard(JsonObject p, String id) {
        for (JsonElement e : p.getAsJsonArray("saved_cards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        for (JsonElement e : p.getAsJsonArray("card_tokens")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ProviderError(404, "Card not found", field("card_token_id", "Unknown card."));
    }

    private static JsonObject find(JsonObject in, String id, String message) {
        if (!in.has(id)) throw new ProviderError(404, message, new JsonArray());
        return in.getAsJsonObject(id);
    }

    private static JsonObject store(Backend b) {
        if (!b.data.has("peldalio")) b.data.add("peldalio", new JsonObject());
        JsonObject p = b.data.getAsJsonObject("peldalio");
        for (String key : new String[]{"intents", "payout_intents", "card_intents"}) {
            if (!p.has(key)) p.add(key, new JsonObject());
        }
        for (String key : new String[]{"saved_cards", "card_tokens", "payment_methods", "transactions"}) {
            if (!p.has(key)) p.add(key, new JsonArray());
        }
        return p;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("status", status(200, "OK"));
        return out;
    }

    private static JsonObject status(int code, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("message", message);
        s.add("errors", new JsonArray());
        return s;
    }

    private static JsonArray field(String name, String message) {
        JsonArray errors = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty(name, message);
        errors.add(e);
        return errors;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A provider error answer; the Backend turns a thrown exception into a 500, so routes return it through this. */
    private static final class ProviderError extends RuntimeException {
        ProviderError(int code, String message, JsonArray errors) {
            super(message);
            JsonObject s = status(code, message);
            s.add("errors", errors);
            this.code = code;
            this.body = new JsonObject();
            this.body.add("status", s);
        }

        final int code;
        final JsonObject body;
    }
}
