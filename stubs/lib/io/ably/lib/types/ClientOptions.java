/* Stand-in for io.ably:ably-android (not served by the registry here): the client's options. */
package io.ably.lib.types;

public class ClientOptions {
    public String key;

    public ClientOptions() {
    }

    public ClientOptions(String key) throws AblyException {
        this.key = key;
    }
}
