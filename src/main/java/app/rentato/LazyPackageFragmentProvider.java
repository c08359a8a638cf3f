/*
 * Supplies package fragments keyed by qualified name, creating each one through the context's
 * resolver and keeping it in a concurrent cache, so that later lookups for the same name go
 * through that cache. The list, collect and sub-package methods all go through getPackageFragment,
 * so each of them sees the same single fragment for a given name. isEmpty never consults the cache
 * and returns false whenever it returns.
 */
package app.rentato;

import app.database.dao.BlobsWithNames;

import app.dispatch.DispatchLambda;

import collecting.PackageCollector;

import common.FallbackProvider;

import descriptors.PackageProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lists.FacilityListType;

import kotlin.jvm.functions.Function1;

import formatting.PriceFormatter;

import names.QualifiedName;

import handlers.ErrorCode;

import flow.core.ByteBlobs;
import storage.CachingFunction;
import storage.CartNoopListener;
import storage.InvalidErrorCodeException;

import app.checks.RuntimeChecks;

public final class LazyPackageFragmentProvider implements PackageProvider {
    public final BlobsWithNames context;

    public final CachingFunction packageFragments;

    public LazyPackageFragmentProvider(ComponentsContext components) {
        BlobsWithNames blobsWithNames = new BlobsWithNames(components, ResolverSingletons.instanceB, new FallbackProvider(null));
        this.context = blobsWithNames;
        InvalidErrorCodeException resolver = (InvalidErrorCodeException) blobsWithNames.getResolver();
        // Calling getClass on a null resolver throws NullPointerException here, before the cache
        // is built.
        resolver.getClass();
        // The backing map has initial capacity 3, load factor 1.0 and concurrency level 2.
        this.packageFragments = new CachingFunction(resolver, new ConcurrentHashMap<>(3, 1.0F, 2));
    }

    @Override
    public final List getPackageFragments(QualifiedName fqName) {
        RuntimeChecks.checkParameter(fqName, "fqName");
        return PriceFormatter.listOf(getPackageFragment(fqName));
    }

    @Override
    public final boolean isEmpty(QualifiedName fqName) {
        RuntimeChecks.checkParameter(fqName, "fqName");
        ((ComponentsContext) this.context.owner).registry.getClass();
        new FacilityListType(fqName);
        return false;
    }

    @Override
    public final void collectPackageFragments(QualifiedName fqName, ArrayList arrayList) {
        RuntimeChecks.checkParameter(fqName, "fqName");
        PackageCollector.add(arrayList, getPackageFragment(fqName));
    }

    public final ErrorCode getPackageFragment(QualifiedName qualifiedName) {
        ((ComponentsContext) this.context.owner).registry.getClass();
        RuntimeChecks.checkParameter(qualifiedName, "fqName");
        FacilityListType facilityList = new FacilityListType(qualifiedName);
        DispatchLambda dispatchLambda = new DispatchLambda(21, this, facilityList);
        CartNoopListener cache = this.packageFragments;
        cache.getClass();
        // The cache key pairs the name with a DispatchLambda that captures this provider and a
        // FacilityListType of the same name.
        ByteBlobs byteBlobs = new ByteBlobs(qualifiedName, dispatchLambda);
        Object obj = cache.invoke(byteBlobs);
        if (obj != null) {
            return (ErrorCode) obj;
        }
        // A null cache result never reaches callers: fail(3) runs, and if it returns, throw null
        // raises a NullPointerException.
        CachingFunction.fail(3);
        throw null;
    }

    @Override
    public final Collection getSubPackagesOf(QualifiedName qualifiedName, Function1 function1) {
        RuntimeChecks.checkParameter(qualifiedName, "fqName");
        RuntimeChecks.checkParameter(function1, "nameFilter");
        List list = (List) getPackageFragment(qualifiedName).members.invoke();
        // A fragment whose members yield null gives collections.FacilityListType.EMPTY instead, so
        // callers never receive null.
        return (Collection) (list == null ? collections.FacilityListType.EMPTY : list);
    }

    @Override
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ComponentsContext) this.context.owner).moduleName;
    }
}
