/*
 * Package fragment lookup that caches PackageFragmentModel objects by qualified name. The
 * constructor wraps the resolver components in a new context with the null type-parameter resolver
 * and builds a memoized function over a concurrent map. getPackageFragment is the one path into
 * that cache; the list, collect and sub-package methods all go through it.
 */
package app.rentato;

import activation.ui.NullChecks;

import collectionutil.ListAdditions;

import collections.EmptyListValue;

import com.qualeren.sdk.events.internal.data.EventsDaoBundle;
import com.qualeren.sdk.ml.internal.framework.cache.DispatchLambda;

import descriptors.PackageFragmentLookup;

import functions.SingleArgFunction;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javamodel.JavaPackageModel;

import lazyinit.LazyDefaults;

import lazystorage.KeyWithComputation;
import lazystorage.LockingCacheManager;
import lazystorage.MapMemoizedFunction;

import names.QualifiedName;

import packagefragments.PackageFragmentModel;

import util.SharedHelpers;

public final class LazyJavaPackageFragmentProvider implements PackageFragmentLookup {
    public final EventsDaoBundle context;
    public final MapMemoizedFunction packageFragments;

    public LazyJavaPackageFragmentProvider(ResolverComponents components) {
        EventsDaoBundle eventsDaoBundle = new EventsDaoBundle(components, NullTypeParameterResolver.RESOLVER, new LazyDefaults());
        this.context = eventsDaoBundle;
        LockingCacheManager cacheManager = (LockingCacheManager) eventsDaoBundle.getCacheManager();
        // getClass() here only throws NullPointerException if the cache manager is null.
        cacheManager.getClass();
        // Standard ConcurrentHashMap arguments: initial capacity 3, load factor 1.0, concurrency
        // level 2.
        ConcurrentHashMap<KeyWithComputation, Object> fragments = new ConcurrentHashMap<>(3, 1.0f, 2);
        this.packageFragments = new MapMemoizedFunction(cacheManager, fragments);
    }

    @Override // descriptors.PackageFragmentLookup
    public final List getPackageFragments(QualifiedName fqName) {
        NullChecks.checkParameter(fqName, "fqName");
        // getPackageFragment never returns null, since it throws instead, so the null case of the
        // helper is not taken here.
        return SharedHelpers.listOfNonNull(getPackageFragment(fqName));
    }

    // Never reports a package as empty.
    @Override // descriptors.PackageFragmentLookup
    public final boolean isEmpty(QualifiedName fqName) {
        NullChecks.checkParameter(fqName, "fqName");
        ((ResolverComponents) this.context.components).finder.getClass();
        new JavaPackageModel(fqName);
        return false;
    }

    @Override // descriptors.PackageFragmentLookup
    public final void collectPackageFragments(QualifiedName fqName, ArrayList arrayList) {
        NullChecks.checkParameter(fqName, "fqName");
        ListAdditions.addIfNotNull(getPackageFragment(fqName), arrayList);
    }

    @Override // descriptors.PackageFragmentLookup
    public final Collection getSubPackagesOf(QualifiedName fqName, SingleArgFunction nameFilter) {
        NullChecks.checkParameter(fqName, "fqName");
        NullChecks.checkParameter(nameFilter, "nameFilter");
        PackageFragmentModel packageFragment = getPackageFragment(fqName);
        List list = (List) packageFragment.childPackages.invoke();
        // A null child-package list becomes the shared empty list, so callers never receive null.
        return (Collection) (list == null ? EmptyListValue.INSTANCE : list);
    }

    public final PackageFragmentModel getPackageFragment(QualifiedName fqName) {
        ((ResolverComponents) this.context.components).finder.getClass();
        NullChecks.checkParameter(fqName, "fqName");
        // A new JavaPackageModel and computation are built on every call, even when a fragment for
        // fqName is already stored in the map.
        Object fragment = this.packageFragments.invoke(new KeyWithComputation(fqName, new DispatchLambda(15, this, new JavaPackageModel(fqName))));
        // A null from the cache is reported and turned into an exception, so callers of this
        // method can rely on a non-null fragment.
        if (fragment == null) {
            MapMemoizedFunction.reportNull(3);
            throw null;
        }
        return (PackageFragmentModel) fragment;
    }

    @Override
    public final String toString() {
        // Names the module from the resolver components so that the provider can be told apart in
        // debug output.
        return "LazyJavaPackageFragmentProvider of module " + ((ResolverComponents) this.context.components).module;
    }
}
