/*
 * Base for observable list items that carry a selection flag, which bound views watch through data
 * binding.
 */
package app.pack;

import androidx.databinding.BaseObservable;

public abstract class BaseItem extends BaseObservable {
    public boolean selected;

    public final void setSelected(boolean selected) {
        this.selected = selected;
        // Notify bound views that property 11 changed
        notifyPropertyChanged(11);
    }
}
