/*
 * Click listener for a switch row's binding. Kind 1 calls performClick on the switch, and every
 * other kind flips the switch's checked state directly.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.prefs.SwitchItemBinding;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final SwitchItemBinding binding;

    public SwitchClickListener(SwitchItemBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        SwitchItemBinding binding = this.binding;
        switch (kind) {
            case 0: {
                SwitchCompat switchItem = (SwitchCompat) binding.switchItem;
                switchItem.setChecked(!switchItem.isChecked());
                return;
            }
            case 1: {
                ((SwitchCompat) binding.switchItem).performClick();
                return;
            }
            default: {
                SwitchCompat switchItem = (SwitchCompat) binding.switchItem;
                switchItem.setChecked(!switchItem.isChecked());
                return;
            }
        }
    }
}
