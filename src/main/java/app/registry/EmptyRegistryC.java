/*
 * Holds one shared BlobsWithNames, created when the class initializes.
 */
package app.registry;

import app.database.dao.BlobsWithNames;

public abstract class EmptyRegistryC {

    public static final BlobsWithNames instance = new       BlobsWithNames();
}
