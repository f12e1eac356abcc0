/*
 * Room database that hands out the recent emoji DAO.
 */
package com.qualeren.keyboard.framework.vibes.internal.db

import androidx.room.RoomDatabase
import dao.RecentEmojiDao

internal abstract class VibesDB : RoomDatabase() {
    abstract fun recentEmojiDao(): RecentEmojiDao
}
