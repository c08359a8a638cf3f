package app.connection;

/**
 * The realtime client's connection options.
 */
public class ConnectionOptions {
}
