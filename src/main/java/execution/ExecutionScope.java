package execution;

/**
 * Where a tracker job runs: the tracker's worker thread (the only one the tracker has).
 */
public enum ExecutionScope {
    Worker
}
