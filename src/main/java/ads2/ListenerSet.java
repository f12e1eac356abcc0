/*
 * Keeps listeners once each, in insertion order; notifyListeners invokes each as a no-argument
 * Kotlin function, anything else throwing ClassCastException.
 */
package ads2;

import java.util.LinkedHashSet;

public final class ListenerSet {
    public final LinkedHashSet listeners;

    public ListenerSet() {
        this.listeners = new LinkedHashSet();
    }

    public final void notifyListeners() {
        for (final Object listener : this.listeners) {
            ((kotlin.jvm.functions.Function0) listener).invoke();
        }
    }
}
