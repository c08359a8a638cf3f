package events;

/**
 * The steps of the tracker's install, recorded on its state as they happen.
 */
public enum InstallEvent {
    InstallStarted, InstallSent
}
