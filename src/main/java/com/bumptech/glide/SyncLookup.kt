@file:JvmName("SyncLookup")

package com.bumptech.glide

import com.qualeren.sdk.sync.di.SyncComponentImpl

/**
 * The SDK's sync component as the sync workers read it: the one built last (MochaSdk.start builds
 * it and also keeps it in c_2.p).
 */
val sync: Any
    get() = SyncComponentImpl.current ?: throw IllegalStateException("The sync component is not built yet (MochaSdk.start builds it)")
