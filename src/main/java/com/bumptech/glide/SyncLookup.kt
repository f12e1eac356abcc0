@file:JvmName("SyncLookup")

package com.bumptech.glide

/** The SDK's sync component as the sync workers read it: the one MochaSdk.start keeps in c_2.p. */
val sync: Any
    get() = c_2.p
