/*
 * Abstract base whose subclasses supply the list of underlying properties.
 */
package kotlin.descriptors;

import java.util.List;

public abstract class ValueClassRepresentation {
    public abstract List getUnderlyingProperties();
}
