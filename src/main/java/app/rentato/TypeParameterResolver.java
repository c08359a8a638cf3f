/*
 * Maps a javamodel Mode type parameter to a TypeParamDescriptor.
 */
package app.rentato;

import descriptors.TypeParamDescriptor;

import javamodel.Mode;

public interface TypeParameterResolver {
    TypeParamDescriptor resolveTypeParameter(Mode javaTypeParameter);
}
