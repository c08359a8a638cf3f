/*
 * Function descriptor for constructors, with a MemberKind and settable overridden descriptors.
 * copy takes a recipient, modality, visibility and kind, and returns another
 * ConstructorDescriptorModel.
 */
package kotlin.descriptors;

import java.util.Collection;

public interface ConstructorDescriptorModel extends FunctionDescriptorModel, ClassDescriptorModality {
    ConstructorDescriptorModel getOriginal();

    MemberKind getKind();

    void setOverriddenDescriptors(Collection collection);

    @Override
    Collection getOverriddenDescriptors();

    ConstructorDescriptorModel copy(CartNoopListener recipient, Modality modality,
                                    ErrorCode visibility, MemberKind kind);
}
