/*
 * Binds the activation-success fragment's layout. inflate builds the view tree and then always
 * goes through bind. bind requires all three children to be present and throws, naming the first
 * one missing; otherwise it casts the root to FrameLayout and keeps the views in final fields.
 */
package com.aitype.android.theme.twcolorsoundskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

/**
 * View binding of layout mocha_activation_success_fragment: the spinner shown while an advert
 * loads, and the content group with the finish button.
 */
public final class MochaActivationSuccessFragmentBinding {
    private final FrameLayout rootView;
    public final View contentGroup;
    public final Button finishButton;
    public final ProgressBar spinner;

    private MochaActivationSuccessFragmentBinding(FrameLayout rootView, View contentGroup, Button finishButton,
            ProgressBar spinner) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.finishButton = finishButton;
        this.spinner = spinner;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached and added to the parent by hand, so root is always the
     * layout's own FrameLayout and not the parent. A null parent with attachToParent true throws
     * at addView.
     */
    public static MochaActivationSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mocha_activation_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the content group, finish button and spinner, in that order, and id always tracks
     * the last lookup. For example, if contentGroup and finishButton are found but spinner is not,
     * id is R.id.spinner when the code falls out of the nested checks.
     */
    public static MochaActivationSuccessFragmentBinding bind(View rootView) {
        int id = R.id.contentGroup;
        View contentGroup = ViewBindings.findChildViewById(rootView, id);
        if (contentGroup != null) {
            id = R.id.finishButton;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton != null) {
                id = R.id.spinner;
                ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
                if (spinner != null) {
                    // This point is reached only after all three lookups succeed. A root that is
                    // not a FrameLayout throws ClassCastException here.
                    return new MochaActivationSuccessFragmentBinding((FrameLayout) rootView, contentGroup, finishButton,
                            spinner);
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
