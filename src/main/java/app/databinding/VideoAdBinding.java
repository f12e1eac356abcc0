package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import r3.j_2;

/**
 * Holds the video ad layout's views, passed in by subclasses.
 */
public abstract class VideoAdBinding extends j_2 {
    public static final int bindingVersion = 0;
    public final ImageView background;
    public final ImageView close;
    public final ImageView expand;
    public final TextView title;
    public final FrameLayout videoContainer;
    public final ImageView videoLink;

    public VideoAdBinding(Object obj, View view, ImageView background, ImageView close, ImageView expand, TextView title, FrameLayout videoContainer, ImageView videoLink) {
        super(0, view, obj);
        this.background = background;
        this.close = close;
        this.expand = expand;
        this.title = title;
        this.videoContainer = videoContainer;
        this.videoLink = videoLink;
    }
}
