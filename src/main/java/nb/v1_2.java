package nb;

/**
 * A crash-report list, such as an exception's frames (MenuItemDao.buildException).
 */
public final class v1_2 {
}
