/*
 * Combines several descriptor interfaces and adds the fun flag and declared type parameters.
 */
package kotlin.descriptors;

import java.util.List;

public interface ClassMembersModel extends ClassifierBase, CallbackWrapper, ClassDescriptorModality, EmptyMarker {
    boolean isFun();

    List getDeclaredTypeParameters();
}
