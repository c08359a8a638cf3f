package task;

/**
 * Settings of a tracker job (none are read yet).
 */
public class JobConfig {
}
