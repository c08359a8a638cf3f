/* Stand-in for the library-internal session that ModifierGroupDao.fetchResult releases (the sources name neither it nor its library): only the method it calls. */
package sessions;

/**
 * The session that ModifierGroupDao.fetchResult releases instead of dispatching.
 */
public interface Session {
    void release();
}
