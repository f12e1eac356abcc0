/*
 * Singleton listener that owns one process-wide EventGraph built from the application component
 * and the keyboard's components. attach creates the graph only while none exists and then
 * subscribes to the keyboard lifecycle owner; onDestroy nulls it so that a later attach builds a
 * new one. Every other lifecycle callback is empty.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;

import app.ime.bridge.KeyboardComponents;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwnerImpl;

import app.di2.AppComponent;
import app.keyboard.SwitchStyler;

import app.wiring.EventGraph;

public final class LifecycleBridge implements LifecycleListener {
    /**
     * Static and shared by all callers; null before the first attach and after onDestroy.
     */
    public static EventGraph graph;
    public static final LifecycleBridge INSTANCE = new LifecycleBridge();

    @Override // app.ime.bridge.LifecycleListener
    public final void onDestroy() {
        graph = null;
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onKeyboardChanged() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onNetworkChanged() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onPause() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onResume() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onStart() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onStop() {
    }

    @Override // app.ime.bridge.LifecycleListener
    public final void onWindowHidden() {
    }

    // Builds the graph once; it is dropped again when the lifecycle owner is destroyed.
    public final void attach(KeyboardComponents keyboardComponents) {
        Intrinsics.checkNotNullParameter(keyboardComponents, "components");
        // Guarding on the graph also stops the listener from being registered a second time while
        // a graph exists.
        if (graph == null) {
            AppComponent switchStyler = SwitchStyler.privateInstance;
            // SwitchStyler.privateInstance must be set before attach; otherwise an
            // UninitializedPropertyAccessException is thrown and graph stays null.
            if (switchStyler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                throw null;
            }
            graph = new EventGraph(switchStyler, keyboardComponents);
            ((LifecycleOwnerImpl) keyboardComponents.getLifecycleOwner()).addLifecycleListener(this);
        }
    }
}
