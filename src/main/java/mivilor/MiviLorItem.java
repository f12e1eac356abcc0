package mivilor;

import fj.ItemType;

/**
 * One row of the social-hub list as the presenter builds it from a feed entry: its kind (an advert
 * row too), title, picture, link, relative date and, for YouTube, the video id.
 */
public final class MiviLorItem {
    public final ItemType type;
    public final String title;
    public final String imageUrl;
    public final String link;
    public final String date;
    public final String videoId;

    public MiviLorItem(ItemType type, String title, String imageUrl, String link, String date, String videoId) {
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
        this.date = date;
        this.videoId = videoId;
    }
}
