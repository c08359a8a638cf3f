package app.ui;

/**
 * Base of the realtime client's handlers.
 */
public class BaseHandler {
}
