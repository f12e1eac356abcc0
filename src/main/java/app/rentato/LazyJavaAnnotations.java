/*
 * Annotation set over a Java annotation owner that converts each annotation model into an
 * AnnotationInfo on demand and caches the result. The constructor builds a memoized conversion
 * function from the context's cache manager, and findAnnotation and iterator share it. A lookup
 * falls back to AnnotationMapping when the owner has no matching annotation. Iteration appends one
 * mapped annotation to the owner's own ones.
 */
package app.rentato;

import activation.ui.NullChecks;

import annotationdescriptors.AnnotationInfo;
import annotationdescriptors.AnnotationSet;

import annotationmapping.AnnotationMapping;

import annotationmodel.AnnotationOwner;
import annotationmodel.JavaAnnotationModel;

import builtins.KnownNames;

import collections.ArrayHelpers;
import collections.IterableHelpers;

import com.qualeren.sdk.events.internal.data.EventsDaoBundle;
import com.qualeren.sdk.shop.ShopSwitchFunction;

import java.util.Iterator;

import lazystorage.CacheManager;
import lazystorage.LockingCacheManager;
import lazystorage.MemoizedFunction;

import names.QualifiedName;
import names.SimpleName;

import sequences.FilteringItemSequence;
import sequences.FilteringIterator;
import sequences.FlattenedSequence;
import sequences.ItemSequence;
import sequences.MappingSequence;
import sequences.NonNullFilter;
import sequences.SequenceFlattening;
import sequences.SequenceMapping;

import util.SharedHelpers;

public final class LazyJavaAnnotations implements AnnotationSet {
    public final EventsDaoBundle context;
    public final AnnotationOwner annotationOwner;
    public final boolean flag;
    /**
     * Keyed by JavaAnnotationModel; created by the locking cache manager, so repeated lookups of
     * the same model return the stored AnnotationInfo.
     */
    public final MemoizedFunction annotationDescriptors;

    public LazyJavaAnnotations(EventsDaoBundle c, AnnotationOwner annotationOwner, boolean flag) {
        NullChecks.checkParameter(c, "c");
        NullChecks.checkParameter(annotationOwner, "annotationOwner");
        this.context = c;
        this.annotationOwner = annotationOwner;
        this.flag = flag;
        // The context's components must be a ResolverComponents whose cache manager is a
        // LockingCacheManager, or these casts throw ClassCastException.
        CacheManager rootCache = ((ResolverComponents) c.components).cacheManager;
        ShopSwitchFunction shopSwitchFunction = new ShopSwitchFunction(this, 18);
        this.annotationDescriptors = ((LockingCacheManager) rootCache).createMemoizedFunction(shopSwitchFunction);
    }

    @Override // annotationdescriptors.AnnotationSet
    public final AnnotationInfo findAnnotation(QualifiedName fqName) {
        NullChecks.checkParameter(fqName, "fqName");
        AnnotationOwner owner = this.annotationOwner;
        JavaAnnotationModel annotation = owner.findAnnotation(fqName);
        // A null from the conversion is treated like a missing annotation and falls through to the
        // mapping below.
        AnnotationInfo info = annotation != null ? (AnnotationInfo) this.annotationDescriptors.invoke(annotation) : null;
        if (info != null) {
            return info;
        }
        SimpleName mappedName = AnnotationMapping.mappedName;
        // Fallback that asks AnnotationMapping for fqName against this owner and context; its
        // result, null or not, is returned as is.
        return AnnotationMapping.mapAnnotation(fqName, owner, this.context);
    }

    @Override // annotationdescriptors.AnnotationSet
    public final Iterator iterator() {
        AnnotationOwner owner = this.annotationOwner;
        // Each of the owner's annotations goes through the same memoized conversion as
        // findAnnotation.
        MappingSequence mapped = SequenceMapping.map(IterableHelpers.toSequence(owner.getAnnotations()), this.annotationDescriptors);
        SimpleName mappedName = AnnotationMapping.mappedName;
        // Own annotations plus the mapped one, without nulls.
        FlattenedSequence flattened = SequenceFlattening.flatten(ArrayHelpers.sequenceOfItems(new ItemSequence[]{mapped, ArrayHelpers.sequenceOfItems(new Object[]{AnnotationMapping.mapAnnotation(KnownNames.mappedAnnotationName, owner, this.context)})}));
        return new FilteringIterator(new FilteringItemSequence(flattened, false, NonNullFilter.INSTANCE));
    }

    @Override // annotationdescriptors.AnnotationSet
    public final boolean isEmpty() {
        AnnotationOwner owner = this.annotationOwner;
        boolean empty;
        // Looks only at the owner's own annotation list, not at the mapped annotation that
        // iterator can add.
        if (owner.getAnnotations().isEmpty()) {
            owner.checkMarkers();
            empty = true;
        } else {
            empty = false;
        }
        return empty;
    }

    @Override // annotationdescriptors.AnnotationSet
    public final boolean hasAnnotation(QualifiedName fqName) {
        // Delegates to a shared helper that receives this set and fqName.
        return SharedHelpers.hasAnnotation(this, fqName);
    }
}
