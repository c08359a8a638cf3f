/* Stand-in for the library-internal listener that ModifierGroupDao.fetchResult hands to the dispatcher (the sources name neither it nor its library): only its type. */
package dispatch;

/**
 * The listener that ModifierGroupDao.fetchResult hands to Dispatcher.dispatch.
 */
public interface Listener {
}
