package com.qualeren.keyboard.inputmethod.keyboard;

import android.view.View;

/**
 * A panel shown over the keyboard (more keys of a key, more suggestions).
 */
public interface MoreKeysPanel {
    interface Controller {
        void onDismissMoreKeysPanel();

        void onShowMoreKeysPanel(MoreKeysPanel panel);

        void onCancelMoreKeysPanel();
    }

    View getContainerView();

    void dismissMoreKeysPanel();

    boolean isShowingInParent();
}
