// Stand-in for the Nimbus ad SDK's inline video player (com.adsbynimbus, not served here): plays a video ad inside the banner.
package app.ads.inline;

public class InlineVideoPlayer {
    /** The last video size the player reported; none while no video plays. */
    public androidx.media3.common.VideoSize videoSize;

    /** Applies a video size to the player's surface. */
    public void b(androidx.media3.common.VideoSize size) {
        this.videoSize = size;
    }
}
