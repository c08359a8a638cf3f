/*
 * Maps an object to an int sort key chosen by kind: kind 0 casts to a menu category and returns
 * its display order, and any other kind casts to an order status and returns its sequence, for use
 * with Comparator.comparingInt.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.util.function.ToIntFunction;

/**
 * Key = comparison key extractor {@link ToIntFunction} implementation
 */
public final class DisplayOrderKeyExtractor implements ToIntFunction {
    public final int kind;

    public DisplayOrderKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ((MenuCategory) obj).getDisplayOrder();
            default:
                return ((OrderStatus) obj).getSequence();
        }
    }
}
