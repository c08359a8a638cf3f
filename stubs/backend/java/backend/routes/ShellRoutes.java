/*
 * Stand-in endpoints for the app's shell: the application settings the splash asks for (the
 * application, its concept and pop-up, JSON:API style), the translations content its settings point
 * at, CMS pages, and push-device registration. Seeded from data/shell.json (keys shell*): one
 * application per application key (the key a country or concept choice selects, sent in the
 * Solo-App header); devices registered by the app are kept in memory ("shellDevices").
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class ShellRoutes {
    private ShellRoutes() {
    }

    public static void register(Backend b) {
        JsonObject d = b.data;
        if (!d.has("shellApplications")) d.add("shellApplications", new JsonObject());
        if (!d.has("shellTranslations")) d.add("shellTranslations", new JsonObject());
        if (!d.has("shellCmsPages")) d.add("shellCmsPages", new JsonObject());
        if (!d.has("shellDevices")) d.add("shellDevices", new JsonArray());

        // The application settings: data = the application, included = its concept and pop-up.
        b.route("GET", "/applications", r -> application(d, r, appKey(d, r)));
        b.route("GET", "/applications/([^/]+)", r -> application(d, r, r.group(1)));

        // The translations content that an application's content-uri points at.
        b.route("GET", "/content/([^/]+)\\.json", r -> {
            JsonObject t = d.getAsJsonObject("shellTranslations");
            String key = r.group(1);
            if (!t.has(key)) return new Response(404, Backend.error("No content for " + key));
            return t.get(key);
        });

        // CMS pages of the application; a page's url serves its content.
        b.route("GET", "/cms/pages", r -> {
            String key = appKey(d, r);
            JsonObject pages = d.getAsJsonObject("shellCmsPages");
            JsonArray out = new JsonArray();
            if (pages.has(key)) {
                for (JsonElement p : pages.getAsJsonArray(key)) out.add(page(r, p.getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.add("data", out);
            return o;
        });
        b.route("GET", "/cms/pages/([^/]+)/content", r -> {
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("shellCmsPages").entrySet()) {
                for (JsonElement p : e.getValue().getAsJsonArray()) {
                    JsonObject page = p.getAsJsonObject();
                    if (page.get("id").getAsString().equals(r.group(1))) {
                        String lang = r.query.getOrDefault("lang", "en-us");
                        JsonObject content = page.getAsJsonObject("content");
                        String html = content.has(lang) ? content.get(lang).getAsString() : content.get("en-us").getAsString();
                        return "<html><body>" + html + "</body></html>";
                    }
                }
            }
            return new Response(404, Backend.error("No page " + r.group(1)));
        });

        // Push devices: registration answers the stored device with its new id; update changes it.
        b.route("POST", "/push-notifications/devices", r -> {
            JsonArray devices = d.getAsJsonArray("shellDevices");
            JsonObject device = r.json().deepCopy();
            device.addProperty("id", String.valueOf(devices.size() + 1));
            device.addProperty("application", appKey(d, r));
            devices.add(device);
            return wrap("devices", device);
        });
        b.route("PATCH", "/push-notifications/devices/([^/]+)", r -> {
            for (JsonElement e : d.getAsJsonArray("shellDevices")) {
                JsonObject device = e.getAsJsonObject();
                if (device.get("id").getAsString().equals(r.group(1))) {
                    for (Map.Entry<String, JsonElement> f : r.json().entrySet()) device.add(f.getKey(), f.getValue());
                    return wrap("devices", device);
                }
            }
            return new Response(404, Backend.error("No device " + r.group(1)));
        });
    }

    /** The application key a request names (Solo-App header), else the first seeded application's. */
    static String appKey(JsonObject d, Request r) {
        String key = r.headers.get("solo-app");
        if (key == null || key.isEmpty()) key = r.query.get("key");
        if (key == null || key.isEmpty()) {
            for (String k : d.getAsJsonObject("shellApplications").keySet()) return k;
        }
        return key;
    }

    /** The base URL the request reached, for links that point back at this stand-in. */
    static String base(Request r) {
        String host = r.headers.getOrDefault("host", "127.0.0.1");
        return "http://" + host + "/";
    }

    static Object application(JsonObject d, Request r, String key) {
        JsonObject apps = d.getAsJsonObject("shellApplications");
        if (key == null || !apps.has(key)) return new Response(404, Backend.error("No application " + key));
        JsonObject seeded = apps.getAsJsonObject(key);
        JsonObject app = new JsonObject();
        app.addProperty("id", seeded.get("id").getAsString());
        app.addProperty("type", "applications");
        JsonObject attributes = seeded.getAsJsonObject("attributes").deepCopy();
        attributes.addProperty("key", key);
        // Its translations are served here, so the settings point at this stand-in.
        attributes.addProperty("content-uri", base(r) + "content/" + key + ".json");
        attributes.addProperty("default-content-url", base(r) + "content/" + key + ".json");
        app.add("attributes", attributes);
        JsonArray included = new JsonArray();
        String include = r.query.getOrDefault("include", "");
        for (String kind : new String[]{"concept", "popup"}) {
            if (include.contains(kind) && seeded.has(kind)) {
                JsonObject o = seeded.getAsJsonObject(kind).deepCopy();
                o.addProperty("type", kind);
                included.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", app);
        out.add("included", included);
        return out;
    }

    static JsonObject page(Request r, JsonObject seeded) {
        JsonObject page = new JsonObject();
        page.addProperty("id", seeded.get("id").getAsString());
        page.addProperty("type", "cms-pages");
        JsonObject attributes = seeded.getAsJsonObject("attributes").deepCopy();
        attributes.addProperty("url", base(r) + "cms/pages/" + seeded.get("id").getAsString() + "/content");
        page.add("attributes", attributes);
        return page;
    }

    static JsonObject wrap(String type, JsonObject attributes) {
        JsonObject data = new JsonObject();
        data.addProperty("id", attributes.get("id").getAsString());
        data.addProperty("type", type);
        data.add("attributes", attributes);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }
}
