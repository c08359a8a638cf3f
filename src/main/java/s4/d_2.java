package s4;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A metadata rule: its name, the keys it matches and the value rule (internal in the Facebook SDK). */
public final class d_2 {
    private static final Set<d_2> RULES = new CopyOnWriteArraySet<>();

    public final String name;
    public final List<String> keyRules;
    public final String valRule;

    public d_2(String name, List<String> keyRules, String valRule) {
        this.name = name;
        this.keyRules = keyRules;
        this.valRule = valRule;
    }

    /** The rules registered so far. */
    public static Set<d_2> a() {
        return RULES;
    }
}
