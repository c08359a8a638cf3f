package t5;

/**
 * Versions of the device signal set: a signal is added in one and may be removed in a later one.
 */
public enum Version {
    V_1,
    V_2,
    V_3,
    V_4
}
