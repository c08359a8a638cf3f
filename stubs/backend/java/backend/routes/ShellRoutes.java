/*
 * Stand-in endpoints for the app's shell: the application settings the splash asks for (the
 * application, its concept and pop-up, JSON:API style), the translations content its settings point
 * at, CMS pages, and push-device registration. Seeded from data/shell.json (keys shell*): one
 * application per application key (the key a country or concept choice selects, sent in the
 * Solo-App header); devices registered by the app are kept in memory ("shellDevices"). The texts
 * every application serves are in data/translations.json ("shellSharedTranslations").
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
        if (!d.has("shellSharedTranslations")) d.add("shellSharedTranslations", new JsonObject());
        if (!d.has("shellCmsPages")) d.add("shellCmsPages", new JsonObject());
        if (!d.has("shellDevices")) d.add("shellDevices", new JsonArray());

        // The application settings: data = the application, included = its concept and pop-up.
        b.route("GET", "/applications", r -> application(d, r, appKey(d, r)));
        b.route("GET", "/applications/([^/]+)", r -> application(d, r, r.group(1)));

        // A concept by its key (the concept choice): data = the concept of the application that has it.
        b.route("GET", "/concepts/([^/]+)", r -> {
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("shellApplications").entrySet()) {
                JsonObject app = e.getValue().getAsJsonObject();
                if (!app.has("concept")) continue;
                JsonObject concept = app.getAsJsonObject("concept");
                if (r.group(1).equals(concept.getAsJsonObject("attributes").get("key").getAsString())) {
                    JsonObject c = concept.deepCopy();
                    c.addProperty("type", "concepts");
                    JsonObject out = new JsonObject();
                    out.add("data", c);
                    return out;
                }
            }
            return new Response(404, Backend.error("No concept " + r.group(1)));
        });

        // The translations content that an application's content-uri points at: the shared set
        // (data/translations.json), with the application's own texts (shellTranslations) over it.
        b.route("GET", "/content/([^/]+)\\.json", r -> {
            JsonObject own = d.getAsJsonObject("shellTranslations");
            String key = r.group(1);
            if (!d.getAsJsonObject("shellApplications").has(key) && !own.has(key)) {
                return new Response(404, Backend.error("No content for " + key));
            }
            JsonObject t = d.getAsJsonObject("shellSharedTranslations").deepCopy();
            if (own.has(key)) {
                for (Map.Entry<String, JsonElement> e : own.getAsJsonObject(key).entrySet()) t.add(e.getKey(), e.getValue());
            }
            return t;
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

        // The images the data names ("images/<name>.png"): a PNG drawn for the name.
        b.route("GET", "/images/([^/]+)\\.png", r -> ImageRoutes.placeholder(r.group(1)));

        // A PDF page's file: a one-page PDF with the page's text.
        b.route("GET", "/cms/pages/([^/]+)/file\\.pdf", r -> {
            JsonObject page = findPage(d, r.group(1));
            if (page == null) return new Response(404, Backend.error("No page " + r.group(1)));
            String text = page.getAsJsonObject("content").get("en-us").getAsString().replaceAll("<[^>]+>", " ").trim();
            return pdf(text);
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
        // A concept's key (what the concept choice sends) names the application that has it
        for (Map.Entry<String, JsonElement> e : apps.entrySet()) {
            JsonObject concept = e.getValue().getAsJsonObject().getAsJsonObject("concept");
            if (concept != null && concept.getAsJsonObject("attributes").get("key").getAsString().equals(key)) key = e.getKey();
        }
        if (key == null || !apps.has(key)) return new Response(404, Backend.error("No application " + key));
        JsonObject seeded = apps.getAsJsonObject(key);
        JsonObject app = new JsonObject();
        app.addProperty("id", seeded.get("id").getAsString());
        app.addProperty("type", "applications");
        JsonObject attributes = seeded.getAsJsonObject("attributes").deepCopy();
        attributes.addProperty("key", key);
        // Its translations are served here, so the settings point at this stand-in (an application
        // with a "translations" key shares that application's).
        String content = seeded.has("translations") ? seeded.get("translations").getAsString() : key;
        attributes.addProperty("content-uri", base(r) + "content/" + content + ".json");
        attributes.addProperty("default-content-url", base(r) + "content/" + content + ".json");
        // The menu the splash stores in the local database: the menu part's whole menu
        attributes.addProperty("menu-ref", base(r) + "menus/" + attributes.get("default-menu-id").getAsString());
        // an application with a menu per order type (order-type-menus): each menu ("menus/<id>") is served here
        if (attributes.has("order-type-menus")) {
            for (JsonElement m : attributes.getAsJsonArray("order-type-menus")) {
                m.getAsJsonObject().addProperty("uri", base(r) + m.getAsJsonObject().get("uri").getAsString());
            }
        }
        app.add("attributes", attributes);
        JsonArray included = new JsonArray();
        String include = r.query.getOrDefault("include", "");
        for (String kind : new String[]{"concept", "popup"}) {
            if (include.contains(kind) && seeded.has(kind)) {
                JsonObject o = seeded.getAsJsonObject(kind).deepCopy();
                o.addProperty("type", kind);
                // an image named in the data ("images/...") is served here
                JsonObject a = o.getAsJsonObject("attributes");
                if (a != null && a.has("image-uri") && a.get("image-uri").getAsString().startsWith("images/")) {
                    a.addProperty("image-uri", base(r) + a.get("image-uri").getAsString());
                }
                included.add(o);
            }
        }
        // An application of several concepts (brands): each one, for the user to choose from
        if (include.contains("concept") && seeded.has("concepts")) {
            for (JsonElement e : seeded.getAsJsonArray("concepts")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("type", "concept");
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
        boolean pdf = attributes.has("type") && attributes.get("type").getAsString().equals("pdf");
        attributes.addProperty("url", base(r) + "cms/pages/" + seeded.get("id").getAsString() + (pdf ? "/file.pdf" : "/content"));
        page.add("attributes", attributes);
        return page;
    }

    static JsonObject findPage(JsonObject d, String id) {
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("shellCmsPages").entrySet()) {
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A minimal one-page PDF (plain ASCII, so it travels as text) showing the given line. */
    static String pdf(String text) {
        String line = text.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 40 760 Td (" + line + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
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
