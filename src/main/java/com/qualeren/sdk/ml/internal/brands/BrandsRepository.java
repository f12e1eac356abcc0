/*
 * Holds the database for brand data. The constructor throws if the database, brands store or map
 * model is null, and keeps only the database in its public field.
 */
package com.qualeren.sdk.ml.internal.brands;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModel;

public final class BrandsRepository {
    public final MlSdkDatabase database;

    public BrandsRepository(MlSdkDatabase database, BrandsStore brands, MapModel hiLoMapModel) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(brands, "brands");
        Intrinsics.checkNotNullParameter(hiLoMapModel, "hiLoMapModel");
        this.database = database;
    }
}
