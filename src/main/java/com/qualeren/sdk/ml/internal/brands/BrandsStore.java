package com.qualeren.sdk.ml.internal.brands;

import activation.ui.e_2;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModel;

public final class BrandsStore {
    public final MlSdkDatabase database;

    public BrandsStore(MlSdkDatabase database, MapModel hiLoMapModel, MapModel hiGoMapModel) {
        e_2.t(database, "database");
        e_2.t(hiLoMapModel, "hiLoMapModel");
        e_2.t(hiGoMapModel, "hiGoMapModel");
        // Only the database is kept; neither map model is stored in a field.
        this.database = database;
    }
}
