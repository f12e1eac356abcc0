/*
 * Abstract selectable item that adds an immutable name, checked for null when constructed.
 */
package app.pack;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedItem extends BaseItem {

    public final String name;

    public NamedItem(String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }
}
