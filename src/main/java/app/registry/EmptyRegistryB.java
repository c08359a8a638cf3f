/*
 * Holds one shared ByteBlobs, created when the class initializes.
 */
package app.registry;

import flow.core.ByteBlobs;

public abstract class EmptyRegistryB {

    public static final ByteBlobs instance = new     ByteBlobs();
}
