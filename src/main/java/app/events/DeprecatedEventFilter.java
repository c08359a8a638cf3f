/*
 * Keeps static state about deprecated event names and deprecated per-event parameters, loaded from
 * the cached app settings JSON. loadDeprecatedConfig fills the shared collections.
 * filterDeprecated reads only the name set, and only when enabled is true. Both methods check
 * ErrorGuard first and report failures to it instead of throwing.
 */
package app.events;

import e5.CacheEntry;
import e5.CacheLoader;
import e5.JsonArrayParser;
import j5.ErrorGuard;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;
import app.facebook.FacebookSettings;
import r4.LargeRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class DeprecatedEventFilter {

    public static final DeprecatedEventFilter INSTANCE = new DeprecatedEventFilter();
    /**
     * enabled starts false, and filterDeprecated leaves the list untouched until it is set.
     */
    public static boolean enabled = false;
    public static final ArrayList deprecatedEntries = new ArrayList();
    /**
     * loadDeprecatedConfig never clears this set, so names added by earlier loads remain after
     * later ones.
     */
    public static final HashSet deprecatedEventNames = new HashSet();

    // Drops events whose name is in the deprecated set while filtering is enabled.
    public static final void filterDeprecated(ArrayList events) {
        if (ErrorGuard.isDisabled(DeprecatedEventFilter.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(events, "events");
            if (!enabled) {
                return;
            }
            // Removal goes through the iterator so the in-place edit stays valid while looping.
            // For example, [purchase, view] with "purchase" in the set leaves [view].
            Iterator it = events.iterator();
            while (it.hasNext()) {
                if (deprecatedEventNames.contains(((LargeRecord) it.next()).name)) {
                    it.remove();
                }
            }
        } catch (Throwable th) {
            ErrorGuard.report(DeprecatedEventFilter.class, th);
        }
    }

    // Reads deprecated event names and deprecated parameters from the app settings JSON.
    public final synchronized void loadDeprecatedConfig() {
        if (ErrorGuard.isDisabled(this)) {
            return;
        }
        try {
            // A null settings entry ends the load and keeps whatever earlier loads stored.
            CacheEntry queryAppSettings = CacheLoader.get(FacebookSettings.getAppId(), false);
            if (queryAppSettings == null) {
                return;
            }
            String str = queryAppSettings.json;
            // Null or empty JSON leaves both collections as they were, because deprecatedEntries
            // is cleared only after this check.
            if (str != null && str.length() > 0) {
                JSONObject settingsJson = new JSONObject(str);
                deprecatedEntries.clear();
                Iterator<String> keys = settingsJson.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // getJSONObject throws when a key's value is not an object. The Exception
                    // catch swallows that error and ends the load with only the keys read so far.
                    JSONObject eventConfig = settingsJson.getJSONObject(next);
                    if (eventConfig != null) {
                        // For example,
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["p"]}} adds
                        // "a" to the name set and an entry for "b" whose params come from ["p"].
                        if (eventConfig.optBoolean("is_deprecated_event")) {
                            HashSet hashSet = deprecatedEventNames;
                            Intrinsics.checkNotNullExpressionValue(next, "key");
                            hashSet.add(next);
                        } else {
                            JSONArray deprecatedParams = eventConfig.optJSONArray("deprecated_param");
                            Intrinsics.checkNotNullExpressionValue(next, "key");
                            ArrayList<Object> arrayList = new ArrayList<>();
                            DeprecatedEventEntry deprecatedEventEntry = new DeprecatedEventEntry();
                            deprecatedEventEntry.name = next;
                            deprecatedEventEntry.params = arrayList;
                            // Without a deprecated_param array, the entry keeps an empty params
                            // list rather than null.
                            if (deprecatedParams != null) {
                                deprecatedEventEntry.params = JsonArrayParser.parseParams(deprecatedParams);
                            }
                            deprecatedEntries.add(deprecatedEventEntry);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Only Throwables that are not Exceptions, such as Errors, reach this report. JSON
            // failures end in the silent catch just above.
            ErrorGuard.report(this, th);
        }
    }
}
