package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;

/**
 * The writer of `adverts`, the table that AdvertLoader reads. Dates are stored in the text form of
 * DateFormats, which the loader compares with the current time.
 */
public final class AdvertIdentifier extends SyncedTableWriter<AdvertEntity> {
    static final String[] COLUMNS = {"uid", "external_id", "title", "description", "price", "validFrom", "validTo",
            "rootDomain", "image", "image_width", "image_height", "link"};

    public AdvertIdentifier(RoomDatabase database) {
        super(database, "adverts", COLUMNS, (statement, advert) -> {
            bindText(statement, 1, advert.uid);
            bindText(statement, 2, advert.externalId);
            bindText(statement, 3, advert.title);
            bindText(statement, 4, advert.description);
            bindText(statement, 5, advert.price);
            bindText(statement, 6, TypeConverters.format2(advert.validFrom));
            bindText(statement, 7, TypeConverters.format2(advert.validTo));
            bindText(statement, 8, advert.rootDomain);
            bindText(statement, 9, advert.image);
            bindInteger(statement, 10, advert.imageWidth);
            bindInteger(statement, 11, advert.imageHeight);
            bindText(statement, 12, advert.link);
        });
    }
}
