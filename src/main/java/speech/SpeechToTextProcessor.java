/*
 * State used when the event handler types recognized text: the stored partials, a keyboard-context
 * provider that decides whether a space follows each chunk, the editor that receives the text, and
 * the analytics that count characters.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.ime.bridge.CatalogSource;

import java.util.ArrayList;

public final class SpeechToTextProcessor implements SpeechProcessor {

    /**
     * Partial result events stored since the last final; only the last one is read, as the prefix
     * to strip from the next result.
     */
    public final ArrayList results = new ArrayList();
    public final Function0 keyboardContextProvider;
    public final CatalogSource editor;
    public final SpeechAnalytics analytics;

    public SpeechToTextProcessor(Function0 keyboardContextProvider, CatalogSource editor, SpeechAnalytics analytics) {
        Intrinsics.checkNotNullParameter(keyboardContextProvider, "keyboardContextProvider");
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.keyboardContextProvider = keyboardContextProvider;
        this.editor = editor;
        this.analytics = analytics;
    }

}
