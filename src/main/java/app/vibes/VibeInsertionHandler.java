/*
 * Delivers a local vibe file to the app being typed into, then deletes the file. When
 * insertVibeSuccess is true and the editor allows it, handleInsertion commits the content;
 * otherwise it hands the file to ShareLauncher for the editor's package. The editor must also be
 * an InputHandler, because each step casts it to reach the IME.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import app.analytics2.AnalyticsTarget;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import com.qualeren.sdk.Vibe;

import java.io.File;

public final class VibeInsertionHandler {
    public final CatalogSource editor;
    public final ShareLauncher intentVibesSender;
    public final ContextHolder downloadVibe;
    public final AnalyticsTarget keyboardAnalytics;
    public final kotlinx.coroutines.CoroutineScope mainScope;

    public VibeInsertionHandler(CatalogSource editor, ShareLauncher intentVibesSender,
            ContextHolder downloadVibe, AnalyticsTarget keyboardAnalytics, kotlinx.coroutines.CoroutineScope mainScope) {
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(intentVibesSender, "intentVibesSender");
        Intrinsics.checkNotNullParameter(downloadVibe, "downloadVibe");
        Intrinsics.checkNotNullParameter(keyboardAnalytics, "keyboardAnalytics");
        Intrinsics.checkNotNullParameter(mainScope, "mainScope");
        this.editor = editor;
        this.intentVibesSender = intentVibesSender;
        this.downloadVibe = downloadVibe;
        this.keyboardAnalytics = keyboardAnalytics;
        this.mainScope = mainScope;
    }

    /**
     * Static method that takes the handler explicitly. uri is the local file, and format supplies
     * the MIME type plus a URL that is parsed into the third commitContent argument.
     */
    public static final void handleInsertion(VibeInsertionHandler insertionHandler, boolean insertVibeSuccess, Uri uri, Vibe.Creative format) {
        CatalogSource editor = insertionHandler.editor;
        try {
            commit: {
                if (insertVibeSuccess) {
                    EditorInfo editorInfo = ((InputHandler) editor).getIme().getCurrentInputEditorInfo();
                    // In WhatsApp, content is only committed when this IME option flag is set; otherwise it is shared
                    if (Intrinsics.areEqual(editorInfo != null ? editorInfo.packageName : null, "com.whatsapp")) {
                        editorInfo = ((InputHandler) editor).getIme().getCurrentInputEditorInfo();
                        Integer imeOptions = editorInfo != null ? Integer.valueOf(editorInfo.imeOptions) : null;
                        // A null EditorInfo, or imeOptions without the 1073741824 bit, leaves the
                        // labelled block and falls through to sharing. For example, imeOptions 6
                        // gives 6 & 1073741824 = 0, so the file is shared instead of committed.
                        if (imeOptions == null || ((imeOptions.intValue() & 1073741824) != 1073741824)) {
                            break commit;
                        }
                    }
                    String str = format.getType();
                    // EditorInfo is fetched again instead of reused, so each check reads the IME's
                    // current editor.
                    editorInfo = ((InputHandler) editor).getIme().getCurrentInputEditorInfo();
                    if (Intrinsics.areEqual(editorInfo != null ? editorInfo.packageName : null, "com.whatsapp") && kotlin.jvm.internal.Intrinsics
                            .areEqual(str, "image/webp")) {

                        // Only that package combined with image/webp gets the suffixed MIME type;
                        // every other case passes the type through unchanged.
                        str = "image/webp.wasticker";
                    }
                    ((InputHandler) editor).commitContent(uri, str, Uri.parse(format.getUrl()));
                    // Returning here skips the share path, but the finally block still deletes the
                    // file.
                    return;
                }
            }

            EditorInfo currentInputEditorInfo = ((InputHandler) editor).getIme().getCurrentInputEditorInfo();
            if (currentInputEditorInfo != null) {
                String packageName = currentInputEditorInfo.packageName;
                // With no EditorInfo or no package name, nothing is shared and the method just
                // cleans up.
                if (packageName != null) {
                    insertionHandler.intentVibesSender.shareToPackage(uri, packageName, format.getType());
                }
            }
        } finally {
            // Runs after a commit, a share, a no-op or an exception. A URI without a path skips
            // deletion, and the result of delete is ignored.
            String path = uri.getPath();
            if (path != null) {
                new File(path).delete();
            }
        }
    }
}
