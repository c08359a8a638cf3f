/*
 * Base for classifiers: exposes the original, a type constructor and a default SimpleType.
 */
package kotlin.descriptors;

import types.SimpleType;
import types.TypeConstructor;

public interface ClassifierBase extends DescriptorNode {
    ClassifierBase getOriginal();

    TypeConstructor getTypeConstructor();

    SimpleType getDefaultType();
}
