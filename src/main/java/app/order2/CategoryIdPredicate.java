/*
 * Predicate that accepts a MenuCategory whose id equals the stored category id.
 */
package app.order2;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Objects;
import java.util.function.Predicate;

public final class CategoryIdPredicate implements Predicate {
    public final String categoryId;

    public CategoryIdPredicate(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean test(Object it) {
        // Objects.equals treats two null ids as a match.
        return Objects.equals(((MenuCategory)it).getId(), this.categoryId);
    }
}
