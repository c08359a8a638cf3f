/*
 * Exposes a scope, a final flag and a value class model.
 */
package kotlin.descriptors;

public interface ClassRepresentation extends CartClickListener {
    ClassMembersModel getScope();

    boolean isFinal();

    ClassModel getValueClass();
}
