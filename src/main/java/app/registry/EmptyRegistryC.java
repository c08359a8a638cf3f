package app.registry;

import handlers.BlobsWithNames;

public abstract class EmptyRegistryC {

    /**
     * One shared instance; the abstract class only holds this field.
     */
    public static final BlobsWithNames instance = new       BlobsWithNames();
}
