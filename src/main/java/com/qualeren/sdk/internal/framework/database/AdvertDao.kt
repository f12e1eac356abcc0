package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/** Reads the adverts table of [db] (AdvertLoader runs the query itself). */
class AdvertDao(@JvmField val db: RoomDatabase)
