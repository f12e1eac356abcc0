/*
 * Opens a full-screen picker dialogue for a setting item when the item is tapped. It inflates the
 * dialogue layout, binds its five child views into a DialogueBinding, and fills the picker from
 * the item's values and current index. Value changes go to a PickerIndexHandler. The negative
 * button and the background share one PickerCancelAction, and the positive button submits and
 * closes. The SettingsView supplies the context, the styles and the view manager that shows the
 * dialogue.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.utils.picker.MochaListPicker;

import app.ime.bridge.KeyboardViewManager;
import app.di2.CommonUtilsKt;
import databinding.DialogueBinding;
import style.Styles;

public final class PickerItemClickListener implements View.OnClickListener {
    public final SettingsView settingsView;

    public final SettingItemData.PickerItemData pickerData;

    public final SettingsView.SettingPickerItem pickerItem;

    public PickerItemClickListener(SettingsView settingsView, SettingItemData.PickerItemData pickerData, SettingsView.SettingPickerItem pickerItem) {
        this.settingsView = settingsView;
        this.pickerData = pickerData;
        this.pickerItem = pickerItem;
    }

    @Override
    public final void onClick(View view) {
        SettingsView settingsView = this.settingsView;
        SettingItemData.PickerItemData settingItemData = this.pickerData;
        SettingsView.SettingPickerItem pickerItem = this.pickerItem;
        // A disabled item ignores the tap, so no dialogue is inflated or shown.
        if (!view.isEnabled()) return;
        // The layout is inflated with no parent and is not attached, because its root is later
        // handed whole to showFullScreenView.
        View dialogueView = CommonUtilsKt.getLayoutInflater(settingsView.context)
                .inflate(R.layout.mocha_settings_picker_item_dialogue, null, false);
        RelativeLayout rootLayout = (RelativeLayout) dialogueView;
        // Bind the dialogue's child views; the first missing one is reported by its resource name.
        int missingId = R.id.foreground;
        ConstraintLayout foreground = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(dialogueView, R.id.foreground);
        if (foreground != null) {
            missingId = R.id.negative_button;
            TextView negativeButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogueView, R.id.negative_button);
            if (negativeButton != null) {
                missingId = R.id.picker;
                MochaListPicker picker = (MochaListPicker) androidx.viewbinding.ViewBindings.findChildViewById(dialogueView, R.id.picker);
                if (picker != null) {
                    missingId = R.id.positive_button;
                    TextView positiveButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogueView, R.id.positive_button);
                    if (positiveButton != null) {
                        // The title id is taken from another package's R class, so the layout's
                        // title view must carry that same id value or this lookup fails.
                        missingId = com.appsflyer.R.id.title;
                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogueView, com.appsflyer.R.id.title);
                        if (title != null) {
                            // Root and background are the same RelativeLayout, so a tap on the
                            // root outside its children reaches the background's cancel listener.
                            DialogueBinding dialogueBinding = new DialogueBinding();
                            dialogueBinding.root = rootLayout;
                            dialogueBinding.background = rootLayout;
                            dialogueBinding.foreground = foreground;
                            dialogueBinding.negativeButton = negativeButton;
                            dialogueBinding.picker = picker;
                            dialogueBinding.positiveButton = positiveButton;
                            dialogueBinding.title = title;
                            Styles themeProvider = settingsView.styles;
                            // The accent colour from the SettingsView styles marks the selected
                            // picker entry, and it is reused later for the positive button text.
                            picker.setSelectedTextColor(themeProvider.accentColor());
                            picker.setDisplayedValues(settingItemData.values);
                            // selectedIndex is invoked with the item data itself; its Number
                            // result, converted to int, becomes the picker's starting value.
                            picker.setValue(((Number) settingItemData.selectedIndex.invoke(settingItemData)).intValue());
                            // Each change of picker value is passed to a PickerIndexHandler built
                            // from the item data and the row view.
                            picker.setOnValueChangeListener(new PickerIndexHandler(settingItemData, pickerItem));
                            ((ConstraintLayout) dialogueBinding.foreground).post(new DialogueWidthRunnable(dialogueBinding));

                            ((TextView) dialogueBinding.title).setText(settingItemData.title);
                            // The negative button and the background share one cancel action. The
                            // positive button instead gets SettingsClickListener kind 2, which
                            // runs the item's submit action, replaces it with a no-op and removes
                            // the full-screen view.
                            PickerCancelAction cancel = new PickerCancelAction(pickerItem, settingsView);
                            ((TextView) dialogueBinding.negativeButton).setOnClickListener(new CancelClickListener(cancel, 0));
                            ((RelativeLayout) dialogueBinding.background).setOnClickListener(new CancelClickListener(cancel, 1));
                            ((TextView) dialogueBinding.positiveButton).setOnClickListener(new SettingsClickListener(pickerItem, settingsView));
                            ((TextView) dialogueBinding.positiveButton).setTextColor(themeProvider.accentColor());
                            // The dialogue is shown only after every listener, colour and text has
                            // been set.
                            RelativeLayout relativeLayout = (RelativeLayout) dialogueBinding.root;
                            ((KeyboardViewManager) settingsView.viewsHandler).showFullScreenView(relativeLayout);
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds the id of that
        // first missing view, and its resource name goes into the exception message.
        String resourceName = dialogueView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
