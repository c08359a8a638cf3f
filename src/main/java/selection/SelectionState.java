package selection;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Swipe state shared by an address list: each row's swipe layout and its open/closed state by
 * address id, and the ids whose rows may not be dragged.
 */
public final class SelectionState {
    public final Map<String, Object> views = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());
    public final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    public volatile boolean enabled;
}
