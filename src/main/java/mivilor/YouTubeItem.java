/*
 * Feed item for a YouTube video. Its url is the watch address with videoId appended, so a null
 * videoId throws NullPointerException.
 */
package mivilor;

public final class YouTubeItem extends FeedItem {
    public final String videoId;

    public YouTubeItem(String videoId, String title, String subtitle, String date) {
        super(title, "https://www.youtube.com/watch?v=".concat(videoId), subtitle, date);
        this.videoId = videoId;
    }
}
