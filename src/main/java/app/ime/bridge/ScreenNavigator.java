/*
 * Tracks the screens shown over the keyboard and tells visibility listeners when the keys become
 * covered or uncovered. push detaches and drops the top screen before adding and attaching the new
 * one, so through push and clear the list holds at most one screen. Listeners hear only when
 * emptiness flips: starting empty, push A sends true, push B sends nothing, and clear sends false.
 */
package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.ArrayList;
import java.util.List;

public final class ScreenNavigator implements KeyboardNavigator {
    public boolean hasScreens;
    public final MochaIME ime;
    public final ArrayList<AdvertHost> screens = new ArrayList<>();
    public final ArrayList<VisibilityListener> listeners = new ArrayList<>();

    public ScreenNavigator(MochaIME ime) {
        this.ime = ime;
    }

    public final AdvertHost peekScreen() {
        return (AdvertHost) CollectionsKt.lastOrNull(this.screens);
    }

    /** The screen shown over the keyboard, or null when the keys are shown. */
    public final AdvertHost getCurrentScreen() {
        return peekScreen();
    }

    /** Closes the screens, so the keys show again. */
    public final void openKeyboard() {
        clear();
    }

    // Replaces the current top screen, if any, with the given one.
    public final void push(AdvertHost screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        AdvertHost current = (AdvertHost) CollectionsKt.lastOrNull(this.screens);
        if (current != null) {
            current.onDetach();
            this.screens.remove(this.screens.size() - 1);
        }
        this.screens.add(screen);
        screen.onAttach();
        notifyStackChanged();
    }

    public final void clear() {
        AdvertHost current = (AdvertHost) CollectionsKt.lastOrNull(this.screens);
        if (current != null) {
            current.onDetach();
        }
        this.screens.clear();
        notifyStackChanged();
        MochaIME mochaIME = this.ime;
        // Runs on every clear, even when no screen was open. It refreshes the clipboard toolbar
        // with the editor's full text, and the editor must be an InputHandler.
        mochaIME.updateClipboardToolbar(((InputHandler) mochaIME.getEditor()).getFullText());
    }

    public final void notifyStackChanged() {
        boolean hasScreens = !this.screens.isEmpty();
        if (hasScreens == this.hasScreens) {
            return;
        }
        this.hasScreens = hasScreens;
        // Iterates a copy, so a listener may add or remove listeners during its callback.
        for (VisibilityListener listener : (List<VisibilityListener>) CollectionsKt.toList(this.listeners)) {
            listener.onVisibilityChanged(hasScreens);
        }
    }
}
