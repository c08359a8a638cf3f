package cart;

import functions.Mapper;

/**
 * Holds a value together with a caseId for Mapper, with no behaviour of its own.
 */
public final class TaggedValue implements Mapper {
    public final Object value;
    public final int caseId;

    public TaggedValue(Object obj, int i) {
        this.caseId = i;
        this.value = obj;
    }
}
