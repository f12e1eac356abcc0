package mivilor;

/**
 * A feed item with no fields beyond FeedItem.
 */
public final class PlainItem extends FeedItem {
    public PlainItem(String title, String url, String subtitle, String date) {
        super(title, url, subtitle, date);
    }
}
