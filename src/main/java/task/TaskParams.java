package task;

/**
 * Settings of a tracker id job (none are read yet).
 */
public class TaskParams {
}
