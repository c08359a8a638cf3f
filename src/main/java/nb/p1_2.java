package nb;

/**
 * The log part of a crash-report event (MenuItemDao.buildEvent's log).
 */
public final class p1_2 {
}
