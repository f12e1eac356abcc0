/*
 * Lifecycle observer that AutoClearedValue creates for its fragment. On the fragment's ON_CREATE
 * it starts observing the fragment's view lifecycle owner LiveData, with the AutoClearedValue
 * wrapped in a callback.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import callbacks.LambdaCallback;

public final class FilterBindingComponent implements LifecycleObserver {
    public final AutoClearedValue autoClearedValue;

    public FilterBindingComponent(AutoClearedValue autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        AutoClearedValue autoClearedValue = this.autoClearedValue;
        LiveData viewLifecycleOwnerLiveData = autoClearedValue.fragment.getViewLifecycleOwnerLiveData();
        Fragment fragment = autoClearedValue.fragment;
        LambdaCallback callback = new LambdaCallback(autoClearedValue, 11);
        // The fragment is the LifecycleOwner here, so LiveData drops this observer when the
        // fragment itself is destroyed, not when its view is.
        viewLifecycleOwnerLiveData.observe(fragment, new LambdaObserver(0, callback));
    }
}
