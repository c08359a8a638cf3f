package app.connection;

/**
 * The realtime client's authentication.
 */
public class ConnectionAuth {
}
