package orders;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelBase;
import io.ably.lib.types.Message;

import java.lang.reflect.Field;

import realtime.AblyRealtimeManager;

/**
 * Plays the realtime service for a test: the messages the backend stand-in published on a channel
 * (GET realtime/messages, kept in its "realtime-messages") reach the listeners that the app's
 * AblyRealtimeManager subscribed on that channel, as the service's server would deliver them.
 */
final class RealtimeServer {
    private RealtimeServer() {
    }

    /** Delivers the channel's messages from index since on; returns the new count. */
    static int deliver(Backend backend, String channelName, int since) throws Exception {
        JsonArray messages;
        synchronized (backend) {
            JsonObject all = backend.data.getAsJsonObject("realtime-messages");
            String key = channelName.substring(channelName.indexOf("order-"));
            messages = all.has(key) ? all.getAsJsonArray(key).deepCopy() : new JsonArray();
        }
        Channel channel = AblyRealtimeManager.getInstance().getClient().channels.get(channelName);
        Field field = ChannelBase.class.getDeclaredField("listeners");
        field.setAccessible(true);
        ChannelBase.MessageListener listeners = (ChannelBase.MessageListener) field.get(channel);
        for (int i = since; i < messages.size(); i++) {
            JsonObject m = messages.get(i).getAsJsonObject();
            Message message = new Message(m.get("name").getAsString(), m.get("data").toString());
            message.id = m.get("id").getAsString();
            listeners.onMessage(message);
        }
        return messages.size();
    }
}
