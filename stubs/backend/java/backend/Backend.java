/*
 * Stand-in for the ordering backend (and the payment providers' servers), which can't be had here:
 * a small HTTP server on this machine, seeded from the JSON files in stubs/backend/data, that keeps
 * its state in memory. Each part of the app registers its endpoints in a class
 * backend.routes.<Part>Routes with a static register(Backend) method.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] PARTS = {"Shell", "Menu", "Account", "Cart", "Payment", "Orders", "Tracker", "Image"};

    /** The seeded state: one JSON object a part's data file, merged by top-level key. */
    public final JsonObject data = new JsonObject();
    /** Every request received, newest last, for tests and the start to read. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public interface Handler {
        /** Returns a JsonElement, a String, a Response, or any object Gson writes. */
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        public Matcher match;

        public JsonObject json() {
            if (body.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A form-encoded body's fields. */
        public Map<String, String> form() {
            return parseQuery(body);
        }

        public String group(int i) {
            return match.group(i);
        }
    }

    public static final class Response {
        public final int status;
        public final Object body;

        public Response(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public Backend() {
        load(new File(System.getProperty("backend.data", "stubs/backend/data")));
        for (String part : PARTS) {
            try {
                Class.forName("backend.routes." + part + "Routes").getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // that part has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void load(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File f : files) {
            try {
                JsonObject o = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) data.add(e.getKey(), e.getValue());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Adds an endpoint: pathRegex matches the whole path (no query), its groups reach the handler. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL that the app's settings point at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        request.query = parseQuery(exchange.getRequestURI().getRawQuery());
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        try (InputStream in = exchange.getRequestBody()) {
            request.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        received.add(request);
        int status = 404;
        Object body = error("No endpoint for " + request.method + " " + request.path);
        for (Route route : routes) {
            Matcher m = route.path.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                request.match = m;
                try {
                    Object result;
                    synchronized (this) {
                        result = route.handler.handle(request);
                    }
                    if (result instanceof Response) {
                        status = ((Response) result).status;
                        body = ((Response) result).body;
                    } else {
                        status = 200;
                        body = result;
                    }
                } catch (Exception e) {
                    status = 500;
                    body = error(String.valueOf(e));
                }
                break;
            }
        }
        if (body instanceof byte[]) {
            // an image (ImageRoutes)
            byte[] image = (byte[]) body;
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(status, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        String text = body instanceof String ? (String) body : GSON.toJson(body == null ? JsonNull.INSTANCE : body);
        // the data names the stand-in's own images by path: the answer gives their address here
        text = text.replace("\"/images/", "\"http://" + request.headers.getOrDefault("host", "127.0.0.1:" + port()) + "/images/");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Runs the stand-in alone: java backend.Backend [port] */
    public static void main(String[] args) throws IOException {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in at " + b.url());
    }
}
