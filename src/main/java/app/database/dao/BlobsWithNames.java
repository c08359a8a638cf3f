package app.database.dao;

/**
 * The send request that MenuItemDao.schedule fills (kind 1): the transport's context, name,
 * transformer and encoding, and the event.
 */
public final class BlobsWithNames {
    public final int kind;
    public Object transportContext;
    public Object event;
    public Object transportName;
    public Object transformer;
    public Object encoding;

    public BlobsWithNames(int kind) {
        this.kind = kind;
    }
}
