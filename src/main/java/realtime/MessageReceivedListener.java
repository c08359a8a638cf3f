package realtime;

import io.ably.lib.types.Message;

import kotlin.jvm.functions.Function1;

import pk.k_2;

/**
 * Forwards every received message, unchanged, to the callback given at construction.
 */
public final class MessageReceivedListener implements k_2 {
    public final Function1 onMessageReceived;

    public MessageReceivedListener(Function1 function1) {
        this.onMessageReceived = function1;
    }

    @Override
    public final void g(Message message) {
        Function1 onMessageReceived = this.onMessageReceived;
        onMessageReceived.invoke(message);
    }
}
