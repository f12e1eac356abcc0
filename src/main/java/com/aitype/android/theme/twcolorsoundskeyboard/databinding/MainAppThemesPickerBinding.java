package com.aitype.android.theme.twcolorsoundskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * View binding of layout main_app_themes_picker: the bordered-keys switch, the theme preview and
 * the button that applies the theme.
 */
public final class MainAppThemesPickerBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout themePickerContainer;
    public final TextView title;
    public final SwitchCompat themePickerSwitch;
    public final View divider;
    public final FrameLayout previewFrame;
    public final View previewClickable;
    public final TextView previewButton;

    private MainAppThemesPickerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.themePickerContainer = rootView.findViewById(R.id.theme_picker_container);
        this.title = rootView.findViewById(R.id.title);
        this.themePickerSwitch = rootView.findViewById(R.id.theme_picker_switch);
        this.divider = rootView.findViewById(R.id.divider);
        this.previewFrame = rootView.findViewById(R.id.preview_frame);
        this.previewClickable = rootView.findViewById(R.id.preview_clickable);
        this.previewButton = rootView.findViewById(R.id.preview_button);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainAppThemesPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_app_themes_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MainAppThemesPickerBinding((ConstraintLayout) root);
    }
}
