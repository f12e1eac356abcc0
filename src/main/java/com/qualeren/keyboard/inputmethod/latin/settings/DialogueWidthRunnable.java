/*
 * Makes a dialogue's title as wide as its foreground panel. It is posted to the foreground so that
 * it runs after layout, once the measured width is known.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DialogueBinding;

public final class DialogueWidthRunnable implements Runnable {
    public final DialogueBinding dialogue;

    public DialogueWidthRunnable(DialogueBinding dialogue) {
        this.dialogue = dialogue;
    }

    @Override
    public final void run() {
        TextView titleView = (TextView) this.dialogue.title;
        ConstraintLayout foreground = (ConstraintLayout) this.dialogue.foreground;
        // Before the first measure pass this value is 0.
        int width = foreground.getMeasuredWidth();
        titleView.setWidth(width);
    }
}
