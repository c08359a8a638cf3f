package experiments;

import java.util.HashMap;
import java.util.Map;

/** Logs which arm of a personalization experiment this install was given. */
public final class ExperimentAssigner {
    public final AssignmentStore assignmentStore;

    public ExperimentAssigner(AssignmentStore assignmentStore) {
        this.assignmentStore = assignmentStore;
    }

    /** second: the analytics provider (a Provider), third: the choice id logged per arm key. */
    public static final class AssignmentStore {
        public final Object second;
        public final Map<String, String> third = new HashMap<>();

        public AssignmentStore(Object analyticsProvider) {
            this.second = analyticsProvider;
        }
    }
}
