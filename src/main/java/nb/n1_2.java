package nb;

/**
 * The application part of a crash-report event (MenuItemDao.buildEvent's app).
 */
public final class n1_2 {
}
