/*
 * Holds a value class's underlying properties both as the given list and as a map built from it.
 */
package kotlin.descriptors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import collections.CollectionUtils;

public final class MultiFieldValueClassRepresentation extends ValueClassRepresentation {
    public final List underlyingProperties;
    public final Map propertyTypes;

    public MultiFieldValueClassRepresentation(ArrayList underlyingPropertyNamesToTypes) {
        this.underlyingProperties = underlyingPropertyNamesToTypes;
        Map types = CollectionUtils.toMap(underlyingPropertyNamesToTypes);
        // A map smaller than the list means some entries shared a key. For example, three entries
        // with two distinct keys give 2 against 3, and the constructor throws
        // IllegalArgumentException, so no instance is returned.
        if (types.size() != underlyingPropertyNamesToTypes.size()) {
            throw new IllegalArgumentException("Some properties have the same names".toString());
        }
        this.propertyTypes = types;
    }

    @Override
    public final List getUnderlyingProperties() {
        return this.underlyingProperties;
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingProperties + ")";
    }
}
