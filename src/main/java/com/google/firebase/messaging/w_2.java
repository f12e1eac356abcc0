/*
 * Binds the settings link row layout: d inflates it unattached, finds the chevron, icon and title
 * children in turn, and wraps them with the root in a new binding, or throws when any one is
 * missing.
 */
package com.google.firebase.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/** View binding of a settings link row: a is the root, b the trailing chevron, c the icon and d the title. */
public final class w_2 {
    public final ConstraintLayout a;
    public final ImageView b;
    public final ImageView c;
    public final TextView d;

    private w_2(ConstraintLayout a, ImageView b, ImageView c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static w_2 d(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.mocha_settings_item_link, parent, false);
        // id always holds the id being looked up, so the exception names the first child not
        // found; for example, with the chevron present and the icon absent, it names R.id.icon.
        int id = R.id.chevron;
        ImageView chevron = ViewBindings.findChildViewById(root, id);
        if (chevron != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    // The root is cast to ConstraintLayout, so the layout's top view must be one.
                    return new w_2((ConstraintLayout) root, chevron, icon, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
