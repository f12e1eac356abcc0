package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

/**
 * Both kinds run the same cancel action. The kind only marks its source: 0 is the negative button,
 * 1 the background.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final nm.a_2 cancelAction;

    public CancelClickListener(nm.a_2 cancelAction, int kind) {
        this.kind = kind;
        this.cancelAction = cancelAction;
    }

    @Override
    public final void onClick(View view) {
        nm.a_2 cancel = cancelAction;
        switch (kind) {
            case 0: {
                int viewType = SettingsView.SettingPickerItem.viewType;
                cancel.invoke();
                return;
            }
            default: {
                int viewType = SettingsView.SettingPickerItem.viewType;
                cancel.invoke();
                return;
            }
        }
    }
}
