package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer that empties the shared AutoClearedValue on destroy; after that its getValue
 * throws until a new value is set.
 */
public final class FiltersAdapterFactory implements LifecycleObserver {
    public final AutoClearedValue autoClearedValue;

    public FiltersAdapterFactory(AutoClearedValue autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    // Drops the held value so it does not outlive the observed lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        autoClearedValue.value = null;
    }
}
