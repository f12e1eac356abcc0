/*
 * Room database base class whose single abstract method hands out the SocialHubDao.
 */
package com.qualeren.keyboard.miviLor.internal.data

import androidx.room.RoomDatabase
import storage.SocialHubDao

abstract class MiviLorDatabase : RoomDatabase() {
    abstract fun getDao(): SocialHubDao
}
