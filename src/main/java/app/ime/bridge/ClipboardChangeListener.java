/*
 * Reacts to each change of the system's primary clip: it reads the clipboard text through
 * InputHandler, flags the IME so the toolbar shows the clipboard, and passes the text to every
 * pending callback of that handler.
 */
package app.ime.bridge;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.ClipboardManager;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final InputHandler editor;
    public final MochaIME ime;

    public ClipboardChangeListener(InputHandler editorController, MochaIME mochaIME) {
        this.editor = editorController;
        this.ime = mochaIME;
    }

    @Override
    public final void onPrimaryClipChanged() {
        InputHandler editorController = this.editor;
        // These Kotlin checks throw if either captured object is null.
        Intrinsics.checkNotNullParameter(editorController, "this$0");
        MochaIME mochaIME = this.ime;
        Intrinsics.checkNotNullParameter(mochaIME, "this$1");
        String clipboardText = editorController.getClipboardText();
        // The flag is set before any callback runs, so callbacks already see it set.
        mochaIME.showToolbarClipboard = true;
        // Iterates over a new set built from the callbacks, so callbacks added or removed while
        // listeners run leave this pass unchanged, and equal entries run only once.
        for (Function1 listener : CollectionsKt.toSet(editorController.getPendingCallbacks())) {
            listener.invoke(clipboardText);
        }
    }
}
