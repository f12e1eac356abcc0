// Stand-in for the AndroidX view-binding runtime (androidx.databinding:viewbinding, not served by the registry here): the child-view lookup that generated view bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Static helper used by generated view bindings to reach a required view below a layout root. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Looks for the view with the given id among the descendants of rootView, leaving the root
     * itself out. Returns null when rootView has no children or none of them carries the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
