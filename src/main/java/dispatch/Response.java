/* Stand-in for the library-internal answer of ModifierGroupDao.fetchResult's dispatcher (the sources name neither it nor its library): only its type. */
package dispatch;

/**
 * What Dispatcher.dispatch answers; ModifierGroupDao.fetchResult keeps it as its result.
 */
public interface Response {
}
