package app.collect;

import kotlin.collections.CollectionsKt;
import java.util.Collection;

public final class CollectionSelector implements zo.a_2 {
    public boolean wrapped;

    public CollectionSelector(boolean wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Iterable a(Object obj) {
        boolean useOriginal = this.wrapped;
        dn.c_2 node = (dn.c_2) obj;
        int ignored = io.d_2.a;
        Collection collection = null;
        // When wrapped, the node is first replaced by its a(); a null node stays null.
        if (useOriginal) {
            if (node != null) {
                node = node.a();
            } else {
                node = null;
            }
        }
        if (node != null) {
            collection = node.i();
        }
        // Never returns null: a null node or a null collection falls back to v_2.emptyList().
        if (collection == null) {
            collection = CollectionsKt.emptyList();
        }
        return collection;
    }

    public CollectionSelector() {
    }
}
