package nb;

/**
 * The device part of a crash-report event (MenuItemDao.buildEvent's device).
 */
public final class o1_2 {
}
