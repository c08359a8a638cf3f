/*
 * Type parameter descriptor exposing variance, storage, reified and captured flags, an index and
 * upper bounds, and redeclaring getOriginal and getTypeConstructor.
 */
package kotlin.descriptors;

import java.util.List;

import markers.TypeParameterMarker;
import storage.Storage;
import types.TypeConstructor;
import types.TypeVariance;

public interface TypeParameterModel extends ClassifierBase, TypeParameterMarker {
    TypeVariance getVariance();

    Storage getStorage();

    boolean isReified();

    TypeParameterModel getOriginal();

    @Override
    TypeConstructor getTypeConstructor();

    int getIndex();

    List getUpperBounds();

    boolean isCaptured();
}
