// Stand-in for the root mapper that the data-binding build step generates into each app (the runtime is not served by the registry here): merges the app's mapper with the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper DataBindingUtil asks. It loads the app module's mapper by name, because that class
 * is compiled apart from this folder, then adds every mapper reachable through
 * collectDependencies once, and asks them in that order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** The mapper of the app module; its collectDependencies lists the feature modules' mappers. */
    private static final String APP_MAPPER = "com.calsara.keyboard.DataBinderMapperImpl";

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    private final Set<Class<?>> added = new HashSet<>();

    private boolean loaded;

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private synchronized List<DataBinderMapper> mappers() {
        if (!loaded) {
            add(instantiate(APP_MAPPER));
            loaded = true;
        }
        return mappers;
    }

    /** Adds the mapper, then its dependencies depth first; a mapper class already present is skipped. */
    private void add(DataBinderMapper mapper) {
        if (!added.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    private static DataBinderMapper instantiate(String className) {
        try {
            Class<?> type = Class.forName(className);
            if (!DataBinderMapper.class.isAssignableFrom(type)) {
                throw new IllegalStateException(className + " is not a DataBinderMapper");
            }
            return (DataBinderMapper) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the app's data-binding mapper " + className, e);
        }
    }
}
