package video;

import android.view.View;

/**
 * An inline player of the social hub: the view it plays in, and the calls the view and the
 * presenter make to stop it, reset it and switch it between inline and full screen.
 */
public interface VideoPlayer {
    View getVideoView();

    void reset(boolean clearVideo);

    void stop();

    void setFullscreen(boolean fullscreen);
}
