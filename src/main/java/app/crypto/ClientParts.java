/*
 * Bundles a connection handler with its options and authentication objects, so these three can be
 * passed around as one value; the fields are set once and never changed.
 */
package app.crypto;

import app.connection.ConnectionAuth;
import app.connection.ConnectionHandler;
import app.connection.ConnectionOptions;
import app.ui.BaseHandler;

/**
 * Holds a handler together with its options and authentication.
 */
public final class ClientParts {
    public final Object options;
    public final Object auth;
    public final BaseHandler handler;

    public ClientParts(ConnectionHandler ablyHandler, ConnectionOptions clientOptions, ConnectionAuth authentication) {
        handler = ablyHandler;
        options = clientOptions;
        auth = authentication;
    }

}
