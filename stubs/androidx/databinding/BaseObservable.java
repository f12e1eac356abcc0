// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry here): an Observable that keeps its property-change callbacks and notifies them.
package androidx.databinding;

/**
 * Holds the callbacks registered through {@link Observable} and tells them when a property
 * changes. The registry comes from databinding-common, which is served.
 */
public class BaseObservable implements Observable {

    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                        int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    /** Created on first registration; most observables never get a callback. */
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry;
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CallbackRegistry<>(NOTIFIER);
            }
            registry = callbacks;
        }
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry;
        synchronized (this) {
            registry = callbacks;
        }
        if (registry != null) {
            registry.remove(callback);
        }
    }

    /** Tells every registered callback that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry;
        synchronized (this) {
            registry = callbacks;
        }
        if (registry != null) {
            registry.notifyCallbacks(this, fieldId, null);
        }
    }
}
