/* Stand-in for io.ably:ably-android (not served by the registry here): one channel message. */
package io.ably.lib.types;

public class Message {
    public String id;
    public String name;
    public Object data;

    public Message() {
    }

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
