/*
 * Stand-in for the realtime service (Ably): a WebSocket server on this machine speaking enough of
 * Ably's realtime protocol (JSON text frames, io.ably.lib.types.ProtocolMessage field names) for
 * the app's client to connect, attach channels and receive the messages the backend stand-in
 * publishes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class Realtime extends WebSocketServer {
    // ProtocolMessage.Action values (their order in the enum)
    static final int HEARTBEAT = 0, CONNECTED = 4, CLOSE = 7, CLOSED = 8, ATTACH = 10, ATTACHED = 11,
            DETACH = 12, DETACHED = 13, MESSAGE = 15;

    /** The running server, which the backend's routes publish to; null when none runs. */
    public static volatile Realtime running;

    /** The channels each connection is attached to. */
    private final Map<WebSocket, Set<String>> attached = new ConcurrentHashMap<>();
    private final AtomicLong serial = new AtomicLong();
    private final CountDownLatch started = new CountDownLatch(1);

    public Realtime(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts on the given port (0: a free one) and waits until it listens. */
    public static Realtime begin(int port) throws InterruptedException {
        Realtime server = new Realtime(port);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("realtime stand-in did not start");
        running = server;
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        attached.put(conn, ConcurrentHashMap.newKeySet());
        String id = "conn-" + serial.incrementAndGet();
        JsonObject details = new JsonObject();
        details.addProperty("connectionKey", id + "-key");
        details.addProperty("maxIdleInterval", 15000);
        details.addProperty("connectionStateTtl", 120000);
        details.addProperty("maxMessageSize", 65536);
        details.addProperty("serverId", "realtime-stand-in");
        JsonObject m = action(CONNECTED);
        m.addProperty("connectionId", id);
        m.addProperty("connectionKey", id + "-key");
        m.add("connectionDetails", details);
        conn.send(m.toString());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject in = Backend.GSON.fromJson(text, JsonObject.class);
        int action = in.get("action").getAsInt();
        String channel = in.has("channel") ? in.get("channel").getAsString() : null;
        Set<String> channels = attached.get(conn);
        if (action == HEARTBEAT) {
            conn.send(action(HEARTBEAT).toString());
        } else if (action == ATTACH && channels != null) {
            channels.add(channel);
            JsonObject m = action(ATTACHED);
            m.addProperty("channel", channel);
            conn.send(m.toString());
        } else if (action == DETACH && channels != null) {
            channels.remove(channel);
            JsonObject m = action(DETACHED);
            m.addProperty("channel", channel);
            conn.send(m.toString());
        } else if (action == CLOSE) {
            attached.remove(conn);
            conn.send(action(CLOSED).toString());
        }
    }

    /** The client sends its JSON messages in binary frames. */
    @Override
    public void onMessage(WebSocket conn, java.nio.ByteBuffer bytes) {
        onMessage(conn, java.nio.charset.StandardCharsets.UTF_8.decode(bytes).toString());
    }

    /**
     * Sends a message to every connection attached to the channel. A channel given without its
     * "solo:merchant-<concept>:" prefix matches any merchant's channel ending with it.
     */
    public void publish(String channel, String name, String data) {
        long now = System.currentTimeMillis();
        for (Map.Entry<WebSocket, Set<String>> e : attached.entrySet()) {
            if (!e.getKey().isOpen()) continue;
            for (String c : e.getValue()) {
                if (!c.equals(channel) && !c.endsWith(":" + channel)) continue;
                String id = "realtime-stand-in:" + serial.incrementAndGet();
                JsonObject message = new JsonObject();
                message.addProperty("id", id + ":0");
                message.addProperty("name", name);
                message.addProperty("data", data);
                message.addProperty("timestamp", now);
                JsonArray messages = new JsonArray();
                messages.add(message);
                JsonObject m = action(MESSAGE);
                m.addProperty("channel", c);
                m.addProperty("id", id);
                m.addProperty("timestamp", now);
                m.add("messages", messages);
                e.getKey().send(m.toString());
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        attached.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }

    private static JsonObject action(int action) {
        JsonObject m = new JsonObject();
        m.addProperty("action", action);
        return m;
    }
}
