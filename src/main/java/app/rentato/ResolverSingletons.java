/*
 * Provides two shared resolver instances; resolving a type parameter passes the argument to
 * RuntimeChecks.checkParameter and then always yields null.
 */
package app.rentato;

import descriptors.TypeParamDescriptor;

import javamodel.Mode;

import app.checks.RuntimeChecks;

public final class ResolverSingletons implements ClassifierResolver, TypeParameterResolver {
    public static final ResolverSingletons instanceA = new ResolverSingletons();
    public static final ResolverSingletons instanceB = new ResolverSingletons();

    @Override
    public TypeParamDescriptor resolveTypeParameter(Mode mode) {
        RuntimeChecks.checkParameter(mode, "javaTypeParameter");
        return null;
    }
}
