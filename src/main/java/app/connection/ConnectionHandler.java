package app.connection;

import app.ui.BaseHandler;

/**
 * The realtime client's connection handler.
 */
public class ConnectionHandler extends BaseHandler {
}
