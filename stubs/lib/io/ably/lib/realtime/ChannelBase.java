/*
 * Stand-in for io.ably:ably-android (not served by the registry here). A channel that has
 * listeners polls the backend stand-in for its messages (GET {backend.url}realtime/messages) and
 * hands each new one to its listeners on the main thread.
 */
package io.ably.lib.realtime;

import android.os.Handler;
import android.os.Looper;

import io.ably.lib.types.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelBase {
    public interface MessageListener {
        void onMessage(Message message);
    }

    /** How often a subscribed channel asks the backend stand-in for new messages. */
    public static long pollMillis = 1000L;

    public final String name;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread poller;
    private int received;

    ChannelBase(String name) {
        this.name = name;
    }

    public synchronized void subscribe(MessageListener listener) {
        listeners.add(listener);
        if (poller == null) {
            poller = new Thread(this::poll, "ably-stand-in " + name);
            poller.setDaemon(true);
            poller.start();
        }
    }

    public synchronized void unsubscribe(MessageListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            poller = null;
        }
    }

    public synchronized void unsubscribe() {
        listeners.clear();
        poller = null;
    }

    private void poll() {
        Thread self = Thread.currentThread();
        while (poller == self) {
            try {
                fetch();
                Thread.sleep(pollMillis);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // the backend may not be up yet: try again on the next round
                try {
                    Thread.sleep(pollMillis);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
    }

    /** Fetches the channel's messages after the last one received and delivers the new ones. */
    public void fetch() throws Exception {
        String base = System.getProperty("backend.url", "http://127.0.0.1:8765/");
        URL url = new URL(base + "realtime/messages?channel=" + URLEncoder.encode(name, "UTF-8") + "&since=" + received);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONArray data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject m = data.getJSONObject(i);
                Message message = new Message(m.optString("name"), m.get("data").toString());
                message.id = m.optString("id");
                received++;
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (MessageListener listener : listeners) {
                        listener.onMessage(message);
                    }
                });
            }
        } finally {
            connection.disconnect();
        }
    }
}
