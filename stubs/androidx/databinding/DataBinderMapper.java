// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry here): the base of the generated classes that turn an inflated layout into its binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout resource id and its inflated root view(s) to the generated binding. */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout with a single root, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a merge layout with several roots, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Mappers of the modules this one depends on; they are asked as well. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
