/*
 * Holds the database for stored brands. The constructor requires the database and both map models
 * to be non-null, throwing otherwise, and keeps only the database as a public field.
 */
package com.qualeren.sdk.ml.internal.brands;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModel;

public final class BrandsStore {
    public final MlSdkDatabase database;

    public BrandsStore(MlSdkDatabase database, MapModel hiLoMapModel, MapModel hiGoMapModel) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(hiLoMapModel, "hiLoMapModel");
        Intrinsics.checkNotNullParameter(hiGoMapModel, "hiGoMapModel");
        this.database = database;
    }
}
