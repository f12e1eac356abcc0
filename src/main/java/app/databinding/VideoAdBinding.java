/*
 * Abstract binding for a video ad panel: a background image, a title, a FrameLayout that holds the
 * video, and close, expand and link image views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoAdBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final ImageView background;
    public final ImageView close;
    public final ImageView expand;
    public final TextView title;
    public final FrameLayout videoContainer;
    public final ImageView videoLink;

    public VideoAdBinding(Object obj, View view, ImageView background, ImageView close, ImageView expand, TextView title, FrameLayout videoContainer, ImageView videoLink) {
        // The 0 declares no observable local fields, so data changes never mark this binding
        // dirty.
        super(obj, view, 0);
        this.background = background;
        this.close = close;
        this.expand = expand;
        this.title = title;
        this.videoContainer = videoContainer;
        this.videoLink = videoLink;
    }
}
