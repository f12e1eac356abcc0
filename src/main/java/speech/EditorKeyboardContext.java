package speech;

import app.ime.bridge.CatalogSource;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.MochaSdk;

import kotlin.jvm.functions.Function0;

/**
 * The keyboard context of the field the editor types into, as the SDK resolves it from the current
 * EditorInfo; the speech recorder and processor read it to tell browser and incognito fields apart.
 */
public final class EditorKeyboardContext implements Function0<KeyboardContext> {
    public final CatalogSource editor;

    public EditorKeyboardContext(CatalogSource editor) {
        this.editor = editor;
    }

    @Override
    public final KeyboardContext invoke() {
        return MochaSdk.Search().updateEditorInfo(editor.getCurrentInputEditorInfo());
    }
}
