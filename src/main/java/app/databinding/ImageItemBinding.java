/*
 * Abstract binding for one image item: a container, its image, and the FilterViewItem whose
 * selection the layout shows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import mivilor.FilterViewItem;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final FrameLayout container;
    public final ImageView image;
    public FilterViewItem item;

    public ImageItemBinding(Object obj, View view, ImageView image, FrameLayout container) {
        // The 1 reserves one observable local field, which the subclass uses for the item.
        super(obj, view, 1);
        this.image = image;
        this.container = container;
    }
}
