package dispatch;

/**
 * The listener that ModifierGroupDao.fetchResult hands to Dispatcher.dispatch.
 */
public interface Listener {
}
