/*
 * The account part of the backend stand-in: the customer endpoints of app/api3/CustomerApi
 * (sign up, sign in, guest, social sign-in, SMS codes, forgot password, profile, password,
 * delete account, addresses) and the address lists of the full-address form; and Firebase Remote
 * Config's server (the parameters the app fetches). Customers, passwords, codes and addresses are
 * kept in memory, seeded from stubs/backend/data/account.json.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Request;
import backend.Backend.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    public static void register(Backend b) {
        JsonObject d = b.data;
        for (String key : new String[]{"accountCustomers", "accountPasswords", "accountCodes", "accountAddresses", "accountResets"}) {
            if (!d.has(key)) d.add(key, new JsonObject());
        }
        JsonObject customers = d.getAsJsonObject("accountCustomers");
        JsonObject passwords = d.getAsJsonObject("accountPasswords");
        JsonObject codes = d.getAsJsonObject("accountCodes");
        JsonObject addresses = d.getAsJsonObject("accountAddresses");
        JsonObject resets = d.getAsJsonObject("accountResets");

        // Sign in with a username (e-mail or mobile) and password, or with a provider's token
        b.route("POST", "/login", r -> {
            Map<String, String> in = flat(r.json());
            String provider = in.get("provider");
            if (provider != null && in.get("token") != null) {
                String token = in.get("token");
                for (Map.Entry<String, JsonElement> e : customers.entrySet()) {
                    JsonObject a = attrs(e.getValue());
                    if (token.equals(str(a, "provider-token"))) return wrap(e.getValue());
                }
                // a new customer, with the e-mail and names the provider's ID token (a JWT) names
                // (its full name, when the token has no given name)
                String given = claim(token, "given_name");
                JsonObject c = newCustomer(customers, given.isEmpty() ? claim(token, "name") : given, claim(token, "family_name"), claim(token, "email"), "", "verified");
                attrs(c).addProperty("provider", provider);
                attrs(c).addProperty("provider-token", token);
                return wrap(c);
            }
            String username = first(in, "username", "email", "mobile");
            JsonObject c = find(customers, username);
            if (c == null || !passwords.has(c.get("id").getAsString())
                    || !passwords.get(c.get("id").getAsString()).getAsString().equals(in.get("password"))) {
                return new Response(401, Backend.error("Invalid username or password"));
            }
            return wrap(c);
        });
        // A guest signs in with its mobile number and the SMS code it was sent
        b.route("POST", "/login/guest", r -> {
            Map<String, String> in = flat(r.json());
            JsonObject c = find(customers, first(in, "username", "mobile"));
            if (c == null) return new Response(401, Backend.error("Unknown guest"));
            String id = c.get("id").getAsString();
            if (!codes.has(id) || !codes.get(id).getAsString().equals(in.get("password"))) {
                return new Response(422, Backend.error("The code is wrong"));
            }
            codes.remove(id);
            attrs(c).addProperty("status", "verified");
            return wrap(c);
        });

        // Sign up (a full customer with a password) or a guest (name and mobile only)
        b.route("POST", "/customers", r -> {
            Map<String, String> in = flat(r.json());
            String mobile = first(in, "mobile", "phone", "telephone");
            String email = first(in, "email");
            String password = in.get("password");
            JsonObject existing = find(customers, mobile);
            if (password != null && !password.isEmpty()) {
                if (existing != null || (email != null && !email.isEmpty() && find(customers, email) != null)) {
                    return new Response(422, Backend.error("The customer already exists"));
                }
                JsonObject c = newCustomer(customers, first(in, "firstname", "firstName", "first-name"),
                        first(in, "lastname", "lastName", "last-name"), email, mobile, "unverified");
                set(attrs(c), "username", first(in, "username"));
                set(attrs(c), "account-type", first(in, "accountType", "account-type", "type"));
                passwords.addProperty(c.get("id").getAsString(), password);
                newCode(codes, c);
                return new Response(201, wrap(c));
            }
            JsonObject c = existing != null ? existing : newCustomer(customers, first(in, "firstname", "firstName", "first-name"),
                    first(in, "lastname", "lastName", "last-name"), "", mobile, "unverified");
            if (existing == null) attrs(c).addProperty("account-type", "guest");
            newCode(codes, c);
            return new Response(201, wrap(c));
        });

        b.route("GET", "/customers/([^/]+)", r -> {
            JsonElement c = customers.get(r.group(1));
            return c == null ? new Response(404, Backend.error("No such customer")) : wrap(c);
        });

        // Profile, e-mail/mobile and password changes: every given attribute is written
        b.route("PATCH", "/customers/([^/]+)", r -> {
            JsonElement c = customers.get(r.group(1));
            if (c == null) return new Response(404, Backend.error("No such customer"));
            Map<String, String> in = flat(r.json());
            String id = r.group(1);
            String newPassword = first(in, "newPassword", "new-password", "password");
            String oldPassword = first(in, "oldPassword", "old-password", "currentPassword", "current-password");
            if (oldPassword != null && !oldPassword.equals(str(passwords, id))) {
                return new Response(422, Backend.error("The current password is wrong"));
            }
            if (newPassword != null && !newPassword.isEmpty()) passwords.addProperty(id, newPassword);
            JsonObject a = attrs(c);
            set(a, "first-name", first(in, "firstname", "firstName", "first-name"));
            set(a, "last-name", first(in, "lastname", "lastName", "last-name"));
            set(a, "email", first(in, "email"));
            set(a, "mobile", first(in, "mobile", "phone"));
            set(a, "birth-date", first(in, "birthDate", "birth-date", "birthdate", "birthday"));
            set(a, "gender", first(in, "gender"));
            set(a, "status", first(in, "status"));
            return wrap(c);
        });

        // Deletes the customer that the request's token names
        b.route("DELETE", "/customer", r -> {
            String id = byToken(customers, r);
            if (id == null) return new Response(401, Backend.error("Not signed in"));
            customers.remove(id);
            passwords.remove(id);
            addresses.remove(id);
            JsonObject o = new JsonObject();
            o.addProperty("message", "deleted");
            return o;
        });

        // SMS codes: the code sent on sign up or resend is checked here
        b.route("POST", "/customers/([^/]+)/verify", r -> {
            JsonElement c = customers.get(r.group(1));
            if (c == null) return new Response(404, Backend.error("No such customer"));
            String code = first(flat(r.json()), "code", "otp", "smsCode", "sms-code");
            if (code == null || !code.equals(str(codes, r.group(1)))) {
                return new Response(422, Backend.error("The code is wrong"));
            }
            codes.remove(r.group(1));
            attrs(c).addProperty("status", "verified");
            return wrap(c);
        });
        // A new code for the customer, sent to the mobile number given (a customer without one gives it here)
        b.route("POST", "/resendsms", r -> {
            Map<String, String> in = flat(r.json());
            String id = in.get("customer-id"), mobile = in.get("mobile");
            if (id == null || !customers.has(id)) return new Response(404, Backend.error("No such customer"));
            if (digits(mobile).isEmpty()) return new Response(422, Backend.error("The mobile number is required"));
            newCode(codes, customers.getAsJsonObject(id), mobile);
            JsonObject o = new JsonObject();
            o.addProperty("message", "sent");
            return o;
        });
        b.route("POST", "/forgotPassword", r -> {
            String mobile = first(flat(r.json()), "mobile", "phone", "username", "email");
            JsonObject c = find(customers, mobile);
            if (c == null) return new Response(404, Backend.error("No customer with this number"));
            resets.addProperty(c.get("id").getAsString(), mobile);
            JsonObject o = new JsonObject();
            o.addProperty("message", "sent");
            return o;
        });

        // Addresses of a customer
        // newest first: after adding, the app takes the first as the address it just added
        b.route("GET", "/customers/([^/]+)/addresses", r -> {
            JsonArray all = addressesOf(addresses, r.group(1)), newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            return list(newest);
        });
        b.route("GET", "/customers/([^/]+)/addresses/([^/]+)", r -> {
            JsonObject a = addressOf(addresses, r.group(1), r.group(2));
            return a == null ? new Response(404, Backend.error("No such address")) : wrap(a);
        });
        b.route("POST", "/customers/([^/]+)/addresses", r -> {
            if (!customers.has(r.group(1))) return new Response(404, Backend.error("No such customer"));
            JsonObject a = new JsonObject();
            a.addProperty("type", "addresses");
            a.addProperty("id", UUID.randomUUID().toString());
            a.add("attributes", attributesOf(r.json()));
            addressesOf(addresses, r.group(1)).add(a);
            return new Response(201, wrap(a));
        });
        b.route("PATCH", "/customers/([^/]+)/addresses/([^/]+)", r -> {
            JsonObject a = addressOf(addresses, r.group(1), r.group(2));
            if (a == null) return new Response(404, Backend.error("No such address"));
            for (Map.Entry<String, JsonElement> e : attributesOf(r.json()).entrySet()) {
                a.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
            }
            return wrap(a);
        });
        b.route("DELETE", "/customers/([^/]+)/addresses/([^/]+)", r -> {
            JsonObject a = addressOf(addresses, r.group(1), r.group(2));
            if (a == null) return new Response(404, Backend.error("No such address"));
            addressesOf(addresses, r.group(1)).remove(a);
            return wrap(a);
        });

        // Firebase Remote Config's server: the parameters of a namespace (account.json's remoteConfig),
        // here the one the account and order-type screens read, enable_kuwait_address
        b.route("GET", "/remoteconfig/namespaces/([^/]+)", r -> {
            JsonObject namespaces = d.getAsJsonObject("remoteConfig");
            if (namespaces == null || !namespaces.has(r.group(1))) return new Response(404, Backend.error("No namespace " + r.group(1)));
            JsonObject o = new JsonObject();
            o.add("entries", namespaces.get(r.group(1)).deepCopy());
            o.addProperty("state", "UPDATE");
            return o;
        });

        // The lists of the full-address form, from the seeded data
        b.route("GET", "/governorates", r -> list(d.getAsJsonArray("accountGovernorates")));
        b.route("GET", "/governorates/([^/]+)/neighborhoods", r -> list(children(d.getAsJsonArray("accountNeighborhoods"), "governorate", r.group(1))));
        b.route("GET", "/neighborhoods/([^/]+)/blocks", r -> list(children(d.getAsJsonArray("accountBlocks"), "neighborhood", r.group(1))));
        b.route("GET", "/neighborhoods/([^/]+)/streets", r -> list(children(d.getAsJsonArray("accountStreets"), "neighborhood", r.group(1))));
    }

    /** Every leaf value of a JSON body, by its key, at any depth. */
    static Map<String, String> flat(JsonObject o) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) out.putAll(flat(v.getAsJsonObject()));
            else if (v.isJsonPrimitive()) out.put(e.getKey(), v.getAsString());
        }
        return out;
    }

    private static JsonObject attributesOf(JsonObject body) {
        JsonObject a = new JsonObject();
        for (Map.Entry<String, String> e : flat(body).entrySet()) a.addProperty(e.getKey(), e.getValue());
        return a;
    }

    private static String first(Map<String, String> in, String... keys) {
        for (String k : keys) {
            if (in.get(k) != null) return in.get(k);
        }
        return null;
    }

    /** A claim of a provider's ID token (a JWT, whose middle part is base64url JSON), or "". */
    private static String claim(String token, String name) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return "";
        try {
            String v = str(JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject(), name);
            return v == null ? "" : v;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static void set(JsonObject o, String key, String value) {
        if (value != null) o.addProperty(key, value);
    }

    private static JsonObject attrs(JsonElement customer) {
        return customer.getAsJsonObject().getAsJsonObject("attributes");
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** The customer whose e-mail, username or mobile (compared by its digits) matches. */
    private static JsonObject find(JsonObject customers, String key) {
        if (key == null || key.isEmpty()) return null;
        for (Map.Entry<String, JsonElement> e : customers.entrySet()) {
            JsonObject a = attrs(e.getValue());
            if (key.equalsIgnoreCase(str(a, "email")) || key.equals(str(a, "username"))) return e.getValue().getAsJsonObject();
            String mobile = digits(str(a, "mobile"));
            if (!mobile.isEmpty() && !digits(key).isEmpty() && (mobile.endsWith(digits(key)) || digits(key).endsWith(mobile))) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static String byToken(JsonObject customers, Request r) {
        for (Map.Entry<String, JsonElement> e : customers.entrySet()) {
            String token = str(attrs(e.getValue()), "token");
            for (String h : r.headers.values()) {
                if (token != null && h.contains(token)) return e.getKey();
            }
        }
        return null;
    }

    private static JsonObject newCustomer(JsonObject customers, String first, String last, String email, String mobile, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("first-name", first == null ? "" : first);
        a.addProperty("last-name", last == null ? "" : last);
        a.addProperty("email", email == null ? "" : email);
        a.addProperty("mobile", mobile == null ? "" : mobile);
        a.addProperty("status", status);
        a.addProperty("token", UUID.randomUUID().toString());
        JsonObject c = new JsonObject();
        c.addProperty("type", "customers");
        c.addProperty("id", String.valueOf(1000 + customers.size() + 1));
        c.add("attributes", a);
        customers.add(c.get("id").getAsString(), c);
        return c;
    }

    /** The SMS code of a customer; the "SMS" is this line on the stand-in's output. */
    private static void newCode(JsonObject codes, JsonObject customer) {
        newCode(codes, customer, str(attrs(customer), "mobile"));
    }

    private static void newCode(JsonObject codes, JsonObject customer, String mobile) {
        String code = String.format(java.util.Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        codes.addProperty(customer.get("id").getAsString(), code);
        System.out.println("backend stand-in: SMS to " + mobile + ": your code is " + code);
    }

    private static JsonArray addressesOf(JsonObject addresses, String customerId) {
        if (!addresses.has(customerId)) addresses.add(customerId, new JsonArray());
        return addresses.getAsJsonArray(customerId);
    }

    private static JsonObject addressOf(JsonObject addresses, String customerId, String addressId) {
        for (JsonElement a : addressesOf(addresses, customerId)) {
            if (addressId.equals(a.getAsJsonObject().get("id").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray children(JsonArray all, String parentKey, String parentId) {
        JsonArray out = new JsonArray();
        if (all == null) return out;
        for (JsonElement e : all) {
            if (parentId.equals(str(e.getAsJsonObject(), parentKey))) out.add(e);
        }
        return out;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data.deepCopy());
        return o;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? new JsonArray() : data.deepCopy());
        JsonObject meta = new JsonObject();
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current-page", 1);
        pagination.addProperty("total-pages", 1);
        meta.add("pagination", pagination);
        o.add("meta", meta);
        return o;
    }
}
