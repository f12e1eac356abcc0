/*
 * An untyped list of items that starts empty and is filled by callers.
 */
package app.model;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();

    public ItemList() {
    }
}
