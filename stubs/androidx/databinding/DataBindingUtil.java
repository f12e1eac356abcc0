// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry here): inflates a data-bound layout and returns its generated binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Entry points that inflate a layout and ask the mappers for the binding of its root. */
public class DataBindingUtil {

    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Inflates layoutId and returns its binding. When the views are attached to parent, the views
     * the inflation added to parent are bound; otherwise the inflated root is.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            return bindAdded(bindingComponent, parent, childrenBefore, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Sets layoutId as the activity's content and returns the binding of the views it added. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(null, content, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) MAPPER.getDataBinder(bindingComponent, root, layoutId);
    }

    /** Binds the children of parent from index start on: one root directly, several as a merge layout. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent bindingComponent,
            ViewGroup parent, int start, int layoutId) {
        int end = parent.getChildCount();
        int added = end - start;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(end - 1), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return (T) MAPPER.getDataBinder(bindingComponent, roots, layoutId);
    }
}
