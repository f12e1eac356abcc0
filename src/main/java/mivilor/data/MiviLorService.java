/*
 * Converts the feed server's items into the social hub's feed items, and writes lists of those
 * server items to JSON and reads them back with one Gson instance. The JSON methods work on the
 * server objects, not on feed items, so a list read back still needs toFeedItems to become feed
 * items. Conversion branches on the lower-cased type name, and sourceOf maps the sources that keep
 * their own ItemType.
 */
package mivilor.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fj.ItemType;
import mivilor.FeedItem;
import mivilor.PlainItem;
import mivilor.SourcedItem;
import mivilor.YouTubeItem;

/**
 * Turns the feed server's items into the social hub's feed items and writes and reads them as
 * JSON for the cache.
 */
public final class MiviLorService {
    private final Gson gson;

    public MiviLorService(Gson gson) {
        this.gson = gson;
    }

    public MiviLorService() {
        this(new Gson());
    }

    public String toJson(List<MiviLorApiClient.Item> items) {
        return gson.toJson(items);
    }

    public List<MiviLorApiClient.Item> fromJson(String json) {
        // Gson returns null when the text holds no JSON value, such as the literal null; that case
        // becomes an empty list so callers can loop without a check.
        List<MiviLorApiClient.Item> items = gson.fromJson(json, new TypeToken<List<MiviLorApiClient.Item>>() { }.getType());
        return items != null ? items : new ArrayList<>();
    }

    /**
     * YouTube items carry their video id, title and first thumbnail; Twitch items become plain
     * items; the other sources keep their type. Items of an unknown type, or YouTube items without
     * an id, are left out.
     */
    public List<FeedItem> toFeedItems(List<MiviLorApiClient.Item> items) {
        ArrayList<FeedItem> feed = new ArrayList<>();
        for (MiviLorApiClient.Item item : items) {
            // Lower-casing with Locale.ROOT lets "YouTube" or "TWITCH" match the cases in any
            // device locale; a null type matches no case, and sourceOf drops it.
            String type = item.getType() == null ? "" : item.getType().toLowerCase(Locale.ROOT);
            String text = item.getText() != null ? item.getText() : "";
            switch (type) {
                case "youtube": {
                    if (item.getYoutubeId() == null) {
                        break;
                    }
                    List<MiviLorApiClient.YoutubeThumbnail> thumbnails = item.getYoutubeThumbnails();
                    // For example, thumbnails [a, b] give a's URL; a null or empty list falls back
                    // to the item's own image URL.
                    String image = thumbnails != null && !thumbnails.isEmpty() ? thumbnails.get(0).getUrl() : item.getImageUrl();
                    String title = item.getYoutubeTitle() != null ? item.getYoutubeTitle() : text;
                    feed.add(new YouTubeItem(item.getYoutubeId(), title, image, item.getCreated()));
                    break;
                }
                case "twitch":
                    feed.add(new PlainItem(text, item.getUrl(), item.getImageUrl(), item.getCreated()));
                    break;
                default: {
                    // For example, "Twitter" maps to TWITTER; any other name gives null and the
                    // item is skipped.
                    ItemType source = sourceOf(type);
                    if (source != null) {
                        feed.add(new SourcedItem(source, text, item.getUrl(), item.getImageUrl(), item.getCreated()));
                    }
                }
            }
        }
        return feed;
    }

    private static ItemType sourceOf(String type) {
        switch (type) {
            case "twitter":
                return ItemType.TWITTER;
            case "facebook":
                return ItemType.FACEBOOK;
            case "instagram":
                return ItemType.INSTAGRAM;
            case "rss":
                return ItemType.RSS;
            case "tiktok":
                return ItemType.TIKTOK;
            default:
                return null;
        }
    }
}
