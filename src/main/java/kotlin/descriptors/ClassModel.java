/*
 * Describes a class-like declaration: static, inner, member and unsubstituted scopes, companion,
 * constructors, subclasses, receivers, and flags such as data, inline, value, companion and inner.
 * getMemberScope applies a Substitution, while getUnsubstitutedMemberScope takes none. Inherited
 * getters are redeclared with narrower types.
 */
package kotlin.descriptors;

import java.util.Collection;
import java.util.List;

import impl.ReceiverDescriptor;
import scopes.Scope;
import types.SimpleType;
import types.Substitution;

public interface ClassModel extends ClassifierModel, ClassMembersModel {
    ClassConstructorModel getSealedSubclasses();

    Scope getStaticScope();

    ClassModel getCompanionObject();

    ClassModel getOriginal();

    CancelCallback getClassKind();

    @Override
    Modality getModality();

    Scope getInnerScope();

    @Override
    InvalidErrorCodeException getVisibility();

    ValueClassRepresentation getValueClassRepresentation();

    boolean isInline();

    @Override
    SimpleType getDefaultType();

    @Override
    List getDeclaredTypeParameters();

    Scope getMemberScope(Substitution substitution);

    Scope getUnsubstitutedMemberScope();

    boolean isData();

    Collection getConstructors();

    List getReceiverParameters();

    boolean isCompanion();

    boolean isValueClass();

    ReceiverDescriptor getThisAsReceiver();

    Collection getSubclasses();

    boolean isInnerClass();
}
