/*
 * Holds the current toolbar state. Each new value is mirrored into the IME's forcedToolbarState
 * and, unless it is None, into the toolbar view.
 */
package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

public final class ToolbarController implements Toolbar2 {
    public final MochaIME ime;
    public RestoredToolbarState toolbarState = NoneState.INSTANCE;

    public ToolbarController(MochaIME ime) {
        this.ime = ime;
    }

    // The toolbar view is only updated for states other than None.
    public final void setToolbarState(RestoredToolbarState value) {
        this.toolbarState = value;
        MochaIME ime = this.ime;
        ime.forcedToolbarState = value;
        if (!Intrinsics.areEqual(value, NoneState.INSTANCE)) {
            ToolbarView view = ime.toolbarView;
            // Throws if the IME's toolbar view is not set yet. Setting None never touches the
            // view, so the view keeps its last state.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                throw null;
            }
            view.setState(value);
        }
    }
}
