/*
 * Declares the keyboard's view slots as matching show and remove calls, one pair per place: full
 * screen, keyboard content, above the keyboard, above the toolbar, over both, over the toolbar,
 * and the overlay. Height queries, a height setter and two other calls sit alongside.
 */
package app.ime.bridge;

import android.view.View;

/**
 * Places views above, below and over the keyboard and the toolbar; KeyboardViewManager is the
 * implementation.
 */
public interface ViewsHandler {
    int getKeyboardContentHeight();

    int getKeyboardViewHeight();

    void bringOverlaysToFront();

    void setKeyboardHeight(int height, boolean adjust);

    void removeFullScreenView();

    void removeKeyboardContent();

    void removeViewAboveKeyboard();

    void removeViewAboveToolbar();

    void removeViewOverKeyboardAndToolbar();

    void removeViewOverToolbar();

    void showFullScreenView(View view);

    void finishEditing();

    void showKeyboardContent(View view);

    void showViewAboveKeyboard(View view, boolean adjust);

    void showViewAboveToolbar(View view, boolean adjust);

    void showViewOverKeyboardAndToolbar(View view);

    void showViewOverToolbar(View view, boolean insetForLogo);

    void showOverlayView(View view);

    void removeOverlayView();
}
