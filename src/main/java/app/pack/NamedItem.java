package app.pack;

import activation.ui.e_2;

/**
 * An item whose name is fixed at construction.
 */
public abstract class NamedItem extends BaseItem {

    public final String name;

    public NamedItem(String name) {
        super();
        e_2.t(name, "name");
        this.name = name;
    }
}
