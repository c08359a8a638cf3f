/*
 * Holds one shared CompleteListener, created when the class initializes.
 */
package app.registry;

import listeners.CompleteListener;

public abstract class EmptyRegistryA {

    public static final CompleteListener instance = new           CompleteListener();
}
