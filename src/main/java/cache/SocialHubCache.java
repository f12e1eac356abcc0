package cache;

import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient;
import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase;

import java.util.List;

import mivilor.FeedItem;
import mivilor.data.MiviLorService;
import mivilor.data.MiviLorSettings;

/**
 * The social hub's feed cache: MiviLorItemsLoader saves what the server answered with its expiry
 * time and always reads the items back from here.
 */
public final class SocialHubCache {
    private static final String KEY_ITEMS = "cache_items";

    public final MiviLorService service;
    public final MiviLorDatabase database;
    public final MiviLorSettings preferences;

    public SocialHubCache(MiviLorService service, MiviLorDatabase database, MiviLorSettings preferences) {
        this.service = service;
        this.database = database;
        this.preferences = preferences;
    }

    /** Keeps the items and marks them fresh for expirySeconds from now. */
    public void save(List<MiviLorApiClient.Item> items, int expirySeconds) {
        preferences.sharedPreferences.edit()
                .putString(KEY_ITEMS, service.toJson(items))
                .putLong(MiviLorSettings.KEY_EXPIRY, System.currentTimeMillis() + expirySeconds * 1000L)
                .apply();
    }

    /** The saved items as feed items; none before the first save. */
    public List<FeedItem> load() {
        String json = preferences.sharedPreferences.getString(KEY_ITEMS, "[]");
        return service.toFeedItems(service.fromJson(json));
    }
}
