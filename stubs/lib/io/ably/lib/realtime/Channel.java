/* Stand-in for io.ably:ably-android (not served by the registry here): a realtime channel. */
package io.ably.lib.realtime;

public class Channel extends ChannelBase {
    Channel(String name) {
        super(name);
    }
}
