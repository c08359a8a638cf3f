package app.config3;

import t5.Version;
import x5.Stability;

/**
 * What is known about a device signal: the version that added it, the version that removed it
 * (null while it is kept) and its stability.
 */
public final class OnAction {
    public final Version addedIn;
    public final Version removedIn;
    public final Stability stability;

    public OnAction(Version addedIn, Version removedIn, Stability stability) {
        this.addedIn = addedIn;
        this.removedIn = removedIn;
        this.stability = stability;
    }
}
