package com.calsara.keyboard.features.mainApp.themes.themes;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a callback; kind 0 is the only kind in use. */
public final class LambdaObserver implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> callback;

    public LambdaObserver(int kind, Function1<Object, ?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
