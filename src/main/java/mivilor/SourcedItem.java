/*
 * Feed item that also records which ItemType source it came from.
 */
package mivilor;

import fj.ItemType;

public final class SourcedItem extends FeedItem {
    public final ItemType source;

    public SourcedItem(ItemType source, String title, String url, String subtitle, String date) {
        super(title, url, subtitle, date);
        this.source = source;
    }
}
