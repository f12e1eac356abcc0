package app.pack;

import r3.a_2;

public abstract class BaseItem extends a_2 {
    public boolean selected;

    /**
     * a(11) runs on every call, even when the value is unchanged.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        // Notify bound views that property 11 changed
        a(11);
    }
}
