/*
 * Supplies DFS neighbours for callable descriptors: a node's neighbours are the descriptors it
 * overrides, read from its original descriptor when wrapped is true.
 */
package app.collect;

import kotlin.collections.CollectionsKt;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class CollectionSelector implements DFS.Neighbors {
    public boolean wrapped;

    public CollectionSelector(boolean wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Iterable getNeighbors(Object obj) {
        boolean useOriginal = this.wrapped;
        CallableMemberDescriptor node = (CallableMemberDescriptor) obj;
        Collection collection = null;
        // With wrapped set, getOriginal is taken first, so the override edges come from the
        // original descriptor rather than this one; a null node stays null.
        if (useOriginal) {
            if (node != null) {
                node = node.getOriginal();
            } else {
                node = null;
            }
        }
        if (node != null) {
            collection = node.getOverriddenDescriptors();
        }
        // Never returns null: a null node or a null collection falls back to emptyList().
        if (collection == null) {
            collection = CollectionsKt.emptyList();
        }
        return collection;
    }

    /**
     * The no-argument constructor leaves wrapped false, so nodes are used as given.
     */
    public CollectionSelector() {
    }
}
