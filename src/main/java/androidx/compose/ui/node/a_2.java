package androidx.compose.ui.node;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

/**
 * The app's list orderings, by kind: 9, 10, 11 and 12 put the nearest store first (a store
 * without a distance goes last).
 */
public final class a_2 implements Comparator<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 9:
            case 10:
            case 11:
            case 12:
                return Double.compare(distance((Store) first), distance((Store) second));
            default:
                return 0;
        }
    }

    private static double distance(Store store) {
        Double distance = store.getAttributes().getDistance();
        return distance != null ? distance : Double.MAX_VALUE;
    }
}
