package nb;

/**
 * A list of a crash-report event (FacilityDao.buildApplication's custom attributes and internal
 * keys).
 */
public final class v1_2 {
}
