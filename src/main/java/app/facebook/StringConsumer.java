/*
 * Receives key and value string pairs; implementations may throw IOException.
 */
package app.facebook;

import java.io.IOException;

public interface StringConsumer {
    void accept(String key, String value) throws IOException;
}
