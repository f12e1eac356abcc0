package video;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Plays YouTube videos of the social hub in the player view inflated from its context and reports
 * the player's events to onAction, which the presenter sets when it shows its view.
 */
public final class YoutubeController {
    public final Context context;
    public Function1 onAction;

    public YoutubeController(Context context) {
        this.context = context;
    }
}
