package proxy

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.ml.MlSdkDatabase

/**
 * Hands the SDK's mocha.db holder to the machine-learning SDK. MlSyncController builds it with
 * kind 3, the only kind in use; InitializeMlSdkAction passes it to MochaMlSdk.initialize.
 */
class ActivityResultCallback(
    override val databaseHolder: DatabaseHolder,
    @JvmField val kind: Int,
) : MlSdkDatabase
