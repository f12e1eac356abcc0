package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/** The writer of `banners`: each banner's uid and the banner as JSON. */
public final class BrandBinding extends SyncedTableWriter<BannerEntity> {
    public BrandBinding(RoomDatabase database) {
        super(database, "banners", new String[] {"uid", "data"}, (statement, banner) -> {
            statement.bindString(1, banner.uid);
            statement.bindString(2, banner.data);
        });
    }
}
