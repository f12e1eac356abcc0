package app.ime.bridge;

import android.view.inputmethod.EditorInfo;

/**
 * The text field the keyboard types into; InputHandler is the implementation.
 */
public interface CatalogSource {
    EditorInfo getCurrentInputEditorInfo();

    void setKeyHighlight(int code, boolean highlight);

    /** Ends the editing in progress: the composed word is committed as it is. */
    void reset();
}
