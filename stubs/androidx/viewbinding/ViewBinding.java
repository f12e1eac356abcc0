// Stand-in for the AndroidX view-binding runtime (androidx.databinding:viewbinding, not served by the registry here): the interface every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of a layout: gives the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
