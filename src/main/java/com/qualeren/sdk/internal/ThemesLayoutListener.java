/*
 * Overrides d to wrap each observer in a DispatchFunction inside a CallbackAdapter before
 * registering it. Overrides j to record in wasUpdated that a value arrived before passing it on.
 */
package com.qualeren.sdk.internal;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.s0_2;

import app.links.AppLog;
import app.ui.DispatchFunction;

import com.calsara.keyboard.features.mainApp.themes.themes.CallbackAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

// Observable value that remembers whether a value was set; observers get it through a wrapping callback
public final class ThemesLayoutListener extends r0_2 {
    /**
     * Starts false and becomes true on the first j call; AtomicBoolean keeps the flag visible
     * across threads.
     */
    public final AtomicBoolean wasUpdated = new AtomicBoolean(false);

    @Override // androidx.lifecycle.r0_2
    public final void d(f0_2 owner, s0_2 observer) {
        bh.e_2.t(owner, "owner");
        bh.e_2.t(observer, "observer");
        // Warns when c is already positive, but still registers the new observer.
        if (this.c > 0) {
            AppLog.logger.warn("Multiple observers registered but only one will be notified of changes.");
        }
        DispatchFunction dispatch = new DispatchFunction(4, this, observer);
        super.d(owner, new CallbackAdapter(3, dispatch));
    }

    @Override // androidx.lifecycle.r0_2
    public final void j(Object obj) {
        this.wasUpdated.set(true);
        super.j(obj);
    }
}
