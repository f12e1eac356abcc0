/*
 * Wraps a cancel callback as a click listener, so that tapping the view it is attached to runs
 * that callback once.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function0 cancelAction;

    public CancelClickListener(kotlin.jvm.functions.Function0 cancelAction, int kind) {
        this.kind = kind;
        this.cancelAction = cancelAction;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function0 cancel = cancelAction;
        // Both branches invoke the same action, so the kind passed in (0 for the picker's negative
        // button, 1 for its background) leads to the same result.
        switch (kind) {
            case 0: {
                cancel.invoke();
                return;
            }
            default: {
                cancel.invoke();
                return;
            }
        }
    }
}
