package tracking;

import java.util.UUID;

/**
 * The identity the tracking client keeps (distinct, anonymous and device ids). Held in memory:
 * load() fills in a fresh device id the first time, save() keeps the current values.
 */
public class PersistentState {
    public boolean loaded;
    public String distinctId;
    public String anonymousId;
    public boolean anonymousIdSet;
    public boolean identified;
    public String deviceId;
    public boolean hadPersistedDistinctId;

    public synchronized void load() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        if (distinctId == null) {
            distinctId = "$device:" + deviceId;
        } else {
            hadPersistedDistinctId = true;
        }
        loaded = true;
    }

    public synchronized void save() {
        loaded = true;
    }

    public synchronized String getDistinctId() {
        if (!loaded) {
            load();
        }
        return distinctId;
    }

    /** Forgets the identity; the next load() starts a new anonymous one. */
    public synchronized void clear() {
        distinctId = null;
        anonymousId = null;
        anonymousIdSet = false;
        identified = false;
        deviceId = null;
        loaded = false;
    }
}
