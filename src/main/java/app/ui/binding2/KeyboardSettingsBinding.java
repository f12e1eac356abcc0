/*
 * An immutable holder for twelve views of a settings layout: five text views, five image views, a
 * switch and two ConstraintLayouts. It performs no lookup of its own, so the caller must supply
 * every view.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class KeyboardSettingsBinding {
    public final TextView actionText;
    public final ImageView chevronIcon;
    public final ConstraintLayout contentLayout;
    public final ImageView closeButton;
    public final TextView footerText;
    public final ImageView leadingIcon;
    public final ConstraintLayout headerLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final Switch toggleSwitch;
    public final TextView titleText;
    public final ImageView trailingIcon;

    /**
     * Arguments are stored by name, so a call must follow this parameter order; swapping two views
     * of the same type, such as two of the five TextViews, compiles but binds the wrong views.
     */
    public KeyboardSettingsBinding(TextView titleText, TextView subtitleText, ConstraintLayout headerLayout, ImageView closeButton, ConstraintLayout contentLayout, ImageView leadingIcon, TextView statusText, TextView actionText, Switch toggleSwitch, ImageView chevronIcon, ImageView trailingIcon, TextView footerText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.chevronIcon = chevronIcon;
        this.statusText = statusText;
        this.actionText = actionText;
        this.toggleSwitch = toggleSwitch;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.footerText = footerText;
    }
}
