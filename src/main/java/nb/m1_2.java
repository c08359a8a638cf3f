package nb;

/**
 * The execution (threads, exception) that FacilityDao.buildApplication requires.
 */
public final class m1_2 {
}
