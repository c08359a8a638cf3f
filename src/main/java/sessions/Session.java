package sessions;

/**
 * The session that ModifierGroupDao.fetchResult releases instead of dispatching.
 */
public interface Session {
    void release();
}
