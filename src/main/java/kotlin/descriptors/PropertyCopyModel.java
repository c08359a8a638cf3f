/*
 * Property that can be copied to a new owner under a name and index.
 */
package kotlin.descriptors;

import members.OwnerDescriptor;
import names.SimpleName;

public interface PropertyCopyModel extends MemberModel, PropertyModel {
    PropertyCopyModel copyAs(OwnerDescriptor owner, SimpleName name, int index);
}
