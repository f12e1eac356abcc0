package video;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Plays Twitch streams of the social hub in a WebView (built from its context) and reports the
 * page's player events to onAction, which the presenter sets when it shows its view.
 */
public final class TwitchController {
    public final Context context;
    public Function1 onAction;

    public TwitchController(Context context) {
        this.context = context;
    }
}
