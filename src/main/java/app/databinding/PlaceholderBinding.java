/*
 * Abstract binding for a placeholder item card. It holds a placeholder image, title and date text,
 * a type image, and play, share and more controls, plus a static inflate that goes through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final TextView dateText;
    public final TextView moreButton;
    public final PlaceholderImageView placeholderImage;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final TextView titleText;
    public final ImageView typeImage;

    public PlaceholderBinding(Object obj, View view, TextView dateText, TextView moreButton, PlaceholderImageView placeholderImage, ImageView playButton, ImageView shareButton, TextView titleText, ImageView typeImage) {
        // The 0 declares no observable local fields, so nothing in this binding reacts to data
        // field changes.
        super(obj, view, 0);
        this.dateText = dateText;
        this.moreButton = moreButton;
        this.placeholderImage = placeholderImage;
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.typeImage = typeImage;
    }

    /** Inflates the mocha_social_hub_item layout and returns its binding. */
    public static PlaceholderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component, so the binding gets none; when attachToRoot is
        // false, root only supplies layout parameters and the inflated view is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.aitype.android.theme.twcolorsoundskeyboard.R.layout.mocha_social_hub_item, root, attachToRoot, null);
    }
}
