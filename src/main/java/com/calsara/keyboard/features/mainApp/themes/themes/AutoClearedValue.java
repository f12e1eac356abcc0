/*
 * Holds a value for one fragment as a Kotlin read-write property delegate. Reads throw
 * IllegalStateException while the value is null. The constructor adds a FilterBindingComponent to
 * the fragment's lifecycle, and that component reacts to the fragment's later lifecycle events.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

public final class AutoClearedValue<T> implements kotlin.properties.ReadWriteProperty<Fragment, T> {
    public T value;
    public final Fragment fragment;

    public AutoClearedValue(Fragment fragment) {
        this.fragment = fragment;
        // The observer is registered in the constructor, so it sees the fragment's lifecycle
        // events from this point on.
        fragment.getLifecycle().addObserver(new FilterBindingComponent(this));
    }

    /**
     * Untyped bridge to getValue; a thisRef that is not a Fragment fails the cast with
     * ClassCastException.
     */
    public final Object a(Object thisRef, KProperty property) {
        return getValue((Fragment) thisRef, property);
    }

    @Override
    public final T getValue(Fragment thisRef, KProperty<?> property) {
        T value = this.value;
        if (value == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        }
        return value;
    }

    @Override
    public final void setValue(Fragment thisRef, KProperty<?> property, T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public final void d(Object thisRef, Object value, KProperty property) {
        // Untyped bridge to setValue; the cast to T is unchecked, so a value of the wrong type is
        // only noticed when a caller reads it as T.
        setValue((Fragment) thisRef, property, (T) value);
    }
}
