package sorting;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

/**
 * The comparators of the store lists, picked by kind; kind 7 puts the nearest store first (by the
 * distance BranchesPresenter computed into each store's attributes).
 */
public final class IndexedComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public IndexedComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(((Store) a).getAttributes().getDistance(), ((Store) b).getAttributes().getDistance());
    }
}
