package types;

/**
 * What a tracker job's result feeds: the install payload.
 */
public enum JobType {
    Install
}
