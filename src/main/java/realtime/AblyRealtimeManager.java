/*
 * Holds one shared Ably realtime client, built when the class loads, and uses it to subscribe
 * callbacks to channels. Order status screens subscribe by order id, which is turned into a
 * channel name together with the current concept's id. disconnect unsubscribes every channel and
 * closes the client, and the next subscription then opens the connection again. Ably exceptions
 * during subscription are swallowed, leaving that channel without a listener.
 */
package realtime;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelBase;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;
import app.support.CompanionObject;

public final class AblyRealtimeManager {
    public AblyRealtime client;
    public static final CompanionObject Companion = new CompanionObject(18, 0);
    public static final AblyRealtimeManager instance;

    static {
        // Ably calls can throw the checked AblyException, so the whole setup is wrapped and
        // rethrown unchecked. A failure then stops the class from loading with
        // ExceptionInInitializerError.
        try {
            AblyRealtimeManager ablyRealtimeManager = new AblyRealtimeManager();
            ClientOptions options = new ClientOptions("YOUR_ABLY_API_KEY");
            // The realtime host is a setting: this machine's, where the backend runs
            java.net.URI backend = java.net.URI.create(System.getProperty("realtime.url", System.getProperty("backend.url", "http://127.0.0.1:8765/")));
            options.realtimeHost = options.restHost = backend.getHost();
            options.port = backend.getPort();
            // Plain, unencrypted connections carrying JSON text rather than the binary encoding.
            options.tls = options.useBinaryProtocol = false;
            ablyRealtimeManager.client = new AblyRealtime(options);
            instance = ablyRealtimeManager;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unsubscribes every channel in the registry. Returns quietly when the client or the
     * registry is null.
     */
    public final void clearSubscriptions() {
        Iterable channels;
        AblyRealtime ablyRealtime = this.client;
        if (ablyRealtime != null) {
            AblyRealtime.Channels registry = ablyRealtime.channels;
            if (registry != null && (channels = registry.values()) != null) {
                for (ChannelBase channel : (Iterable<ChannelBase>) channels) {
                    channel.unsubscribe();
                }
            }
        }
    }

    public final void subscribeToChannel(String channelName, Function1 onReceived) {
        AblyRealtime ablyRealtime = this.client;
        if (ablyRealtime != null) {
            AblyRealtime.Channels registry = ablyRealtime.channels;
            if (registry != null) {
                Channel channel = null;
                try {
                    // get returns the channel already registered under this name or creates one.
                    // Each call adds a new listener, so subscribing the same name twice delivers
                    // each message twice.
                    channel = registry.get(channelName);
                    if (channel != null) {
                        MessageReceivedListener channelListener = new MessageReceivedListener(onReceived);
                        if (ablyRealtime.connection.connectionManager.isActive()) {
                            channel.subscribe(channelListener);
                        } else {
                            // disconnect() closed the shared client: it connects again, and the
                            // channel is subscribed once connected
                            Channel closedChannel = channel;
                            // The one-time handler is registered before connect() is called so the
                            // connected event can't be missed.
                            ablyRealtime.connection.once(ConnectionState.connected, change -> {
                                try {
                                    closedChannel.subscribe(channelListener);
                                } catch (AblyException unused) {
                                    // the channel stays unsubscribed
                                }
                            });
                            ablyRealtime.connect();
                        }
                    }
                } catch (AblyException unused) {
                    // the channel stays unsubscribed
                }
            }
        }
    }

    public final void subscribeToOrderUpdates(String orderId, Function1 onReceived) {
        AppSessionStore sessionStore = AppSessionStore.getInstance();
        String merchantId = sessionStore.getConcept().getId();
        Object[] formatArgs = {merchantId, orderId};
        // For example, concept id m1 and order 42 give solo:merchant-m1:order-42:update.
        String channelName = String.format("solo:merchant-%s:order-%s:update", formatArgs);
        subscribeToChannel(channelName, onReceived);
    }

    public static AblyRealtimeManager getInstance() {
        return instance;
    }

    public final AblyRealtime getClient() {
        return client;
    }

    /** Order status updates of one order, on the same channel as subscribeToOrderUpdates. */
    public final void subscribe(String orderId, Function1 onReceived) {
        subscribeToOrderUpdates(orderId, onReceived);
    }

    /**
     * Leaving a tracking screen: every channel stops listening and the connection closes; the next
     * subscribeToChannel connects again.
     */
    public final void disconnect() {
        if (client != null) {
            // Unsubscribes first, so the registry's channels keep no listeners when the client
            // later connects again.
            clearSubscriptions();
            client.close();
        }
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site, so the checked
     * Throwable passes without a throws clause. The throw there also tells the compiler the
     * initializer ends, which keeps instance definitely assigned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
