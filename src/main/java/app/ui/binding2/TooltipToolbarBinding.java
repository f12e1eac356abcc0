/*
 * Binds the text tooltip toolbar: inflate adds the items layout to the given toolbar view and
 * hands off to bind, which looks up nine required children in a fixed order (close, offline icon
 * and message, rephrase, spellcheck, translate) and returns them in an immutable holder. The first
 * missing id is named in a NullPointerException. The root view is cast but not kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView;

import androidx.viewbinding.ViewBindings;

public final class TooltipToolbarBinding {
    public final ImageView closeButton;
    public final ImageView noConnectionIcon;
    public final TextView noConnectionMessage;
    public final ImageView rephraseIcon;
    public final TextView rephraseText;
    public final ImageView spellcheckIcon;
    public final TextView spellcheckText;
    public final ImageView translateIcon;
    public final TextView translateText;

    /**
     * Fields mirror the nine lookups one to one; the root view has no field.
     */
    public TooltipToolbarBinding(ImageView closeButton, ImageView noConnectionIcon, TextView noConnectionMessage, ImageView rephraseIcon, TextView rephraseText, ImageView spellcheckIcon, TextView spellcheckText, ImageView translateIcon, TextView translateText) {
        this.closeButton = closeButton;
        this.noConnectionIcon = noConnectionIcon;
        this.noConnectionMessage = noConnectionMessage;
        this.rephraseIcon = rephraseIcon;
        this.rephraseText = rephraseText;
        this.spellcheckIcon = spellcheckIcon;
        this.spellcheckText = spellcheckText;
        this.translateIcon = translateIcon;
        this.translateText = translateText;
    }

    /** Inflates the toolbar's items into the tooltip toolbar view and binds them. */
    public static TooltipToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated attached to parent, so the items become its children and bind can search from
        // parent.
        inflater.inflate(R.layout.mocha_jalbedor_text_tooltip_toolbar_items, parent);
        // parent must be a JalbedorTextTooltipToolbarView, since bind casts the view it receives.
        return bind(parent);
    }

    /**
     * Views are looked up in constructor order, each only after the one before it is found.
     */
    public static TooltipToolbarBinding bind(View view) {

        // id starts at the first lookup so every failure names the view being sought.
        int id = R.id.close_button;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.close_button);
        if (closeButton != null) {
            id = R.id.no_connection_icon;
            ImageView noConnectionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.no_connection_icon);
            if (noConnectionIcon != null) {
                id = R.id.no_connection_message;
                TextView noConnectionMessage = (TextView) ViewBindings.findChildViewById(view, R.id.no_connection_message);
                if (noConnectionMessage != null) {
                    id = R.id.rephrase_icon;
                    ImageView rephraseIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.rephrase_icon);
                    if (rephraseIcon != null) {
                        id = R.id.rephrase_text;
                        TextView rephraseText = (TextView) ViewBindings.findChildViewById(view, R.id.rephrase_text);
                        if (rephraseText != null) {
                            id = R.id.spellcheck_icon;
                            ImageView spellcheckIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.spellcheck_icon);
                            if (spellcheckIcon != null) {
                                id = R.id.spellcheck_text;
                                TextView spellcheckText = (TextView) ViewBindings.findChildViewById(view, R.id.spellcheck_text);
                                if (spellcheckText != null) {
                                    // The view must be a JalbedorTextTooltipToolbarView. Any other
                                    // type fails here, before the translate views are looked up.
                                    JalbedorTextTooltipToolbarView root = (JalbedorTextTooltipToolbarView) view;
                                    // Translate views come last, after the cast has already
                                    // checked the root type.
                                    id = R.id.translate_icon;
                                    ImageView translateIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.translate_icon);
                                    if (translateIcon != null) {
                                        id = R.id.translate_text;
                                        TextView translateText = (TextView) ViewBindings.findChildViewById(view, R.id.translate_text);
                                        if (translateText != null) {
                                            // The cast root is not passed on; only the nine
                                            // children are stored.
                                            return new TooltipToolbarBinding(closeButton, noConnectionIcon, noConnectionMessage, rephraseIcon, rephraseText, spellcheckIcon, spellcheckText, translateIcon, translateText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view through spellcheck_text exists but translate_icon does not, id is
        // R.id.translate_icon here and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
