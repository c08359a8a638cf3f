/*
 * Three message levels, with ordinals INFO 0, WARNING 1, ERROR 2.
 */
package app.cart;

public enum MessageSeverity {
    INFO, WARNING, ERROR
}
