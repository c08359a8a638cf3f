/*
 * Adapts a Kotlin one-argument function to Ably's channel message listener: each received message
 * is handed unchanged to the function, and its return value is dropped.
 */
package realtime;

import io.ably.lib.types.Message;

import kotlin.jvm.functions.Function1;

import io.ably.lib.realtime.ChannelBase;

public final class MessageReceivedListener implements ChannelBase.MessageListener {
    public final Function1 onMessageReceived;

    public MessageReceivedListener(Function1 function1) {
        this.onMessageReceived = function1;
    }

    @Override
    public final void onMessage(Message message) {
        Function1 onMessageReceived = this.onMessageReceived;
        onMessageReceived.invoke(message);
    }
}
