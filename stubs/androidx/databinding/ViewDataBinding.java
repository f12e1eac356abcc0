// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry here): base class of the generated layout bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Holds a layout's root and, for each observable the binding reads (a "local field"), a listener
 * that reports changes back to the generated subclass. A change the subclass cares about
 * schedules one rebind on the main thread, where the subclass writes the values to its views.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** Created on the first rebind request, so a binding class can load before the main looper exists. */
    private static Handler mainHandler;

    /** The component the binding was inflated with, or null; read by subclasses. */
    protected final DataBindingComponent mBindingComponent;

    private final View root;

    private final FieldListener[] fieldListeners;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            executePendingBindings();
        }
    };

    private boolean rebindPending;

    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The binding component "
                    + bindingComponent.getClass().getName() + " does not implement DataBindingComponent");
        }
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return root;
    }

    /** Writes the current values to the views; called on the main thread. */
    protected abstract void executeBindings();

    /** Whether a value changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /**
     * Called when the observable in local field localFieldId reports a change of property
     * fieldId; returns true when the binding marked itself dirty and needs a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs executeBindings now if anything is pending. Must be called on the main thread. */
    public void executePendingBindings() {
        if (executing) {
            // A change made while the views are being written is applied in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules executePendingBindings on the main thread; repeated calls before it runs share one pass. */
    public void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        mainHandler().post(rebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Makes observable the value of local field localFieldId: stops listening to the previous
     * value and listens to the new one. Returns false when observable is already registered there.
     */
    public boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = fieldListeners[localFieldId];
        if (current != null) {
            if (current.target == observable) {
                return false;
            }
            current.target.removeOnPropertyChangedCallback(current);
            fieldListeners[localFieldId] = null;
        }
        if (observable != null) {
            FieldListener listener = new FieldListener(this, localFieldId, observable);
            fieldListeners[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    /**
     * Collects the views of a freshly inflated layout into an array of numBindings slots. The root
     * goes to the slot its "layout/<name>_<n>" tag ends with, a view tagged "binding_<n>" to slot
     * n, and a view whose id is a key of viewsWithIds to the slot mapped to that id. A slot already
     * filled keeps its first view.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        boolean placed = false;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            int slot = -1;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                slot = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                slot = parseIndex(text, BINDING_TAG_PREFIX.length());
            }
            if (slot >= 0 && slot < bindings.length) {
                if (bindings[slot] == null) {
                    bindings[slot] = view;
                }
                placed = true;
            }
        }
        if (!placed && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int slot = viewsWithIds.get(id, -1);
                if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The decimal number from start to the end of text, or -1 when there is none. */
    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Listens to the observable of one local field. It holds its binding weakly, so an observable
     * that outlives the views does not keep them; once the binding is gone it unregisters itself.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (owner.fieldListeners[localFieldId] != this) {
                return;
            }
            if (owner.onFieldChange(localFieldId, sender, propertyId)) {
                owner.requestRebind();
            }
        }
    }
}
