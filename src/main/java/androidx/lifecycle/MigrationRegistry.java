/*
 * Holds a map whose contents depend on the constructor, tagged with a version number. The map is a
 * read-only copy of a config's entries, a lower-cased copy of an empty entry list, or an empty
 * linked or hash map. addMigrations fills it as a two-level index from start version to a sorted
 * map of end version to migration.
 */
package androidx.lifecycle;

import j$.util.Objects;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import androidx.work.MapSizing;
import checks.NullChecks;
import collections.CollectionSizes;
import collections.EmptyEntries;
import com.bumptech.glide.RequestConfig;
import migrations.SchemaMigration;

public final class MigrationRegistry
{
    public Map migrationMap;
    public final int version;

    public MigrationRegistry(RequestConfig requestConfig) {
        this.version = 2;
        // The entries are copied, so later changes to the config's map do not show here.
        this.migrationMap = Collections.unmodifiableMap(new HashMap(requestConfig.entries));
    }

    public MigrationRegistry() {
        this.version = 3;
        Iterable iterable = EmptyEntries.INSTANCE;
        // Whatever capacity the sizing helpers return is raised to at least 16.
        int mapCapacity = MapSizing.mapCapacity(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        // Keys are lower-cased with the US locale so the result does not depend on the device
        // language, and the linked map keeps insertion order.
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            String str = (String) entry.getKey();
            Locale locale = Locale.US;
            NullChecks.checkNotNullExpressionValue(locale, "US");
            String lowerCase = str.toLowerCase(locale);
            NullChecks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            linkedHashMap.put(lowerCase, entry.getValue());
        }
        this.migrationMap = linkedHashMap;
    }

    // Groups migrations by start version, then by end version; a later one replaces an earlier one.
    public final void addMigrations(SchemaMigration... migrationArr) {
        NullChecks.checkNotNullParameter(migrationArr, "migrations");
        for (SchemaMigration migration : migrationArr) {
            int i = migration.startVersion;
            Map<Integer, TreeMap<Integer, SchemaMigration>> map = this.migrationMap;
            TreeMap<Integer, SchemaMigration> treeMap = map.get(Integer.valueOf(i));
            if (treeMap == null) {
                treeMap = new TreeMap<>();
                map.put(Integer.valueOf(i), treeMap);
            }
            int i2 = migration.endVersion;
            // For a duplicate start and end pair, both migrations are only turned into strings
            // here, and the put below still replaces the earlier one.
            if (treeMap.containsKey(Integer.valueOf(i2))) {
                Objects.toString(treeMap.get(Integer.valueOf(i2)));
                migration.toString();
            }
            // TreeMap keeps end versions ascending, so start 1 with ends 3 then 2 iterates as 2,
            // 3.
            treeMap.put(Integer.valueOf(i2), migration);
        }
    }

    public MigrationRegistry(int i) {
        this.version = i;
        // Versions 1 and 6 get an insertion-ordered map; any other value gets a HashMap.
        switch (i) {
            case 1:
                this.migrationMap = new LinkedHashMap();
                return;
            case 6:
                this.migrationMap = new LinkedHashMap();
                return;
            default:
                this.migrationMap = new HashMap();
                return;
        }
    }
}
