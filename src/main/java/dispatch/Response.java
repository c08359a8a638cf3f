package dispatch;

/**
 * What Dispatcher.dispatch answers; ModifierGroupDao.fetchResult keeps it as its result.
 */
public interface Response {
}
