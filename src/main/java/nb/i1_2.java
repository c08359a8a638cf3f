package nb;

/**
 * The exception that caused a crash-report exception (MenuItemDao.buildException's causedBy).
 */
public final class i1_2 {
}
