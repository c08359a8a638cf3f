package lb;

/**
 * Gives MenuCategoryDao.forContext the installation's id.
 */
public interface u {
    String d();
}
