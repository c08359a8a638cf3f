/*
 * Holds one shared ErrorCode, created when the class initializes.
 */
package app.registry;

import handlers.ErrorCode;

public abstract class EmptyRegistryD {

    public static final ErrorCode instance = new      ErrorCode();
}
