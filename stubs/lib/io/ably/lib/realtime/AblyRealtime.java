/*
 * Stand-in for io.ably:ably-android's AblyRealtime (not served by the registry here): its channels
 * are fed by the backend stand-in (see ChannelBase).
 */
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class AblyRealtime {
    public interface Channels {
        Channel get(String name) throws AblyException;

        Iterable<Channel> values();
    }

    public final Channels channels;
    public final ClientOptions options;

    public AblyRealtime(ClientOptions options) throws AblyException {
        this.options = options;
        Map<String, Channel> map = new LinkedHashMap<>();
        this.channels = new Channels() {
            @Override
            public synchronized Channel get(String name) {
                return map.computeIfAbsent(name, Channel::new);
            }

            @Override
            public synchronized Iterable<Channel> values() {
                return new java.util.ArrayList<>(map.values());
            }
        };
    }

    /** Closes the connection: every channel stops listening. */
    public void close() {
        for (Channel channel : channels.values()) {
            channel.unsubscribe();
        }
    }
}
