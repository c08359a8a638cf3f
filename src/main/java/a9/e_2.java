package a9;

/**
 * The development platform that MenuCategoryDao.forContext keeps.
 */
public final class e_2 {
}
