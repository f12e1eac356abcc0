/*
 * Binds the themes picker layout. Every view is looked up with findViewById on the root instead of
 * a checked bind step, so a view missing from the layout leaves its field null rather than
 * throwing. Instances come from the public constructor, called by the data-binding mapper, or from
 * inflate, which uses a null binding component. No variables are bound, so the binding hooks are
 * no-ops.
 */
package com.aitype.android.theme.twcolorsoundskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * View binding of layout main_app_themes_picker: the bordered-keys switch, the theme preview and
 * the button that applies the theme.
 */
public final class MainAppThemesPickerBinding extends ViewDataBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout themePickerContainer;
    public final TextView title;
    public final SwitchCompat themePickerSwitch;
    public final View divider;
    public final FrameLayout previewFrame;
    public final View previewClickable;
    public final TextView previewButton;

    /** Built by the themes module's data-binding mapper (its ThemesPickerBinding) for a root tagged layout/main_app_themes_picker_0. */
    public MainAppThemesPickerBinding(Object bindingComponent, View root) {
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        this(bindingComponent, (ConstraintLayout) root);
    }

    private MainAppThemesPickerBinding(ConstraintLayout rootView) {
        this(null, rootView);
    }

    private MainAppThemesPickerBinding(Object bindingComponent, ConstraintLayout rootView) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        // No null checks follow these lookups. A field is null when no view in the root's tree has
        // that id, and callers must allow for it.
        this.themePickerContainer = rootView.findViewById(R.id.theme_picker_container);
        this.title = rootView.findViewById(R.id.title);
        this.themePickerSwitch = rootView.findViewById(R.id.theme_picker_switch);
        this.divider = rootView.findViewById(R.id.divider);
        this.previewFrame = rootView.findViewById(R.id.preview_frame);
        this.previewClickable = rootView.findViewById(R.id.preview_clickable);
        this.previewButton = rootView.findViewById(R.id.preview_button);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and then adds the view by hand. inflate with attach set to true
     * would return the parent, but this way root is the layout's own ConstraintLayout, which the
     * cast below needs. When attachToParent is true, parent must not be null, or addView throws.
     */
    public static MainAppThemesPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_app_themes_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MainAppThemesPickerBinding((ConstraintLayout) root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
