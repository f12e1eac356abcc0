package mivilor;

/**
 * One entry of the social-hub feed as loaded: its text, the picture it shows, its link and its
 * creation date as the server wrote it. SourcedItem, YouTubeItem and PlainItem add what their kind needs.
 */
public abstract class FeedItem {
    public final String text;
    public final String author;
    public final String link;
    public final String rawDate;

    public FeedItem(String title, String url, String subtitle, String date) {
        this.text = title;
        this.link = url;
        this.author = subtitle;
        this.rawDate = date;
    }
}
