package com.qualeren.sdk.ml

import com.qualeren.sdk.internal.framework.database.DatabaseHolder

/**
 * The SDK's database as the machine-learning SDK receives it at initialize (MochaMlSdk.initialize):
 * the brand finder's repository and store keep it for their lookups.
 */
interface MlSdkDatabase {
    val databaseHolder: DatabaseHolder
}
