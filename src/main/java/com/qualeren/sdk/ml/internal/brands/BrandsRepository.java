package com.qualeren.sdk.ml.internal.brands;

import activation.ui.e_2;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModel;

public final class BrandsRepository {
    public final MlSdkDatabase database;

    public BrandsRepository(MlSdkDatabase database, BrandsStore brands, MapModel hiLoMapModel) {
        e_2.t(database, "database");
        e_2.t(brands, "brands");
        e_2.t(hiLoMapModel, "hiLoMapModel");
        // Only the database is kept; brands and hiLoMapModel are not stored in any field.
        this.database = database;
    }
}
