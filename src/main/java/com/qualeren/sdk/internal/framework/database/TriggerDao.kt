package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/** Reads the triggers table of [db] (AdvertLoader runs the query itself). */
class TriggerDao(@JvmField val db: RoomDatabase)
