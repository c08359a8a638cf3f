package app.tasks2;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.HashMap;
import java.util.Map;

/** Event rules configs by app, and the rules engines loaded from them. */
public final class EventConfigStore {
    public final Map<String, z1_2> configs = new HashMap<>();
    public final Map<String, g0_2> eesCache = new HashMap<>();
}
