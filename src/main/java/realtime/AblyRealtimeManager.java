package realtime;

import androidx.compose.foundation.text.input.internal.g_2;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;
import app.support.CompanionObject;

import pk.b_2;
import pk.c_2;
import pk.d_2;
import pk.m_2;

import rk.j_2;
import rk.k_2;

public final class AblyRealtimeManager {
    public c_2 client;
    public static final CompanionObject Companion = new CompanionObject(18, 0);
    public static final AblyRealtimeManager instance;

    static {
        // Built once at class load. Any failure is rethrown unchecked, so the class fails to
        // initialize.
        try {
            AblyRealtimeManager ablyRealtimeManager = new AblyRealtimeManager();
            ablyRealtimeManager.client = new c_2(new ClientOptions("YOUR_ABLY_API_KEY"));
            instance = ablyRealtimeManager;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls p(null) on every channel in the registry. Returns quietly when the client or the
     * registry is null.
     */
    public final void clearSubscriptions() {
        Iterable channels;
        c_2 ablyRealtime = this.client;
        if (ablyRealtime != null) {
            b_2 registry = ablyRealtime.j;
            if (registry != null && (channels = registry.values()) != null) {
                for (d_2 channel : (Iterable<d_2>) channels) {
                    channel.p(null);
                }
            }
        }
    }

    /**
     * Adds the callback as a listener on the named channel. Returns silently when the client or
     * the registry is null.
     */
    public final void subscribe2(String channel, Function1 onReceived) {
        c_2 ablyRealtime = this.client;
        if (ablyRealtime != null) {
            b_2 registry = ablyRealtime.j;
            if (registry != null) {
                m_2 channel2 = null;
                try {
                    channel2 = registry.t(channel);
                } catch (AblyException unused) {
                    // the channel stays null and nothing is subscribed
                }
                if (channel2 != null) {
                    MessageReceivedListener channelListener = new MessageReceivedListener(onReceived);
                    m_2 realtimeChannel = channel2;
                    // The listener set is changed under its own lock, nested inside the channel
                    // lock, always taking the channel first.
                    synchronized (realtimeChannel) {
                        j_2.i(m_2.y, "subscribe(); channel = " + channel2.c);
                        k_2 listenerSet = channel2.n;
                        synchronized (listenerSet) {
                            listenerSet.a.add(channelListener);
                        }
                        // Runs only after the listener is in the set, and still under the channel
                        // lock.
                        channel2.j(false, null);
                    }
                }
            }
        }
    }

    public final void subscribeToOrderUpdates(String orderId, Function1 onReceived) {
        AppSessionStore sessionStore = AppSessionStore.getInstance();
        String merchantId = sessionStore.getConcept().getId();
        Object[] formatArgs = {merchantId, orderId};
        // For example, merchant id 12 and order 345 give "solo:merchant-12:order-345:update".
        String channelName = g_2.u(formatArgs, 2, "solo:merchant-%s:order-%s:update", "format(...)");
        subscribe2(channelName, onReceived);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The return type only lets
     * callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
