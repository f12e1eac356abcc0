package app.toolbar2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes each new clipboard text to a clipboard button. Callbacks of the same button are equal
 * whatever their kind, so a fresh instance removes the one that was added.
 */
public final class ClipboardCallback implements Function1<CharSequence, Unit> {
    public final ClipboardToolbarButton button;
    public final int kind;

    public ClipboardCallback(ClipboardToolbarButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public Unit invoke(CharSequence text) {
        button.updateEmptyState(text == null ? null : text.toString());
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClipboardCallback && ((ClipboardCallback) other).button == button;
    }

    @Override
    public int hashCode() {
        return button.hashCode();
    }
}
