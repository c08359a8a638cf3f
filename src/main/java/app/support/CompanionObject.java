package app.support;

import realtime.AblyRealtimeManager;

/**
 * The companion of AblyRealtimeManager (kind 18): hands out the manager built at class load.
 */
public final class CompanionObject {
    public final int kind;

    public CompanionObject(int kind, int unused) {
        this.kind = kind;
    }

    public AblyRealtimeManager getInstance() {
        return AblyRealtimeManager.instance;
    }
}
