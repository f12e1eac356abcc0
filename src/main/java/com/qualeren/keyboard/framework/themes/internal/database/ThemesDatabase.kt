package com.qualeren.keyboard.framework.themes.internal.database

import fi.ThemeDao
import androidx.room.RoomDatabase

abstract class ThemesDatabase : RoomDatabase() {

  /**
   * Abstract, so a concrete subclass supplies the returned ThemeDao.
   */
  abstract fun themeDao(): ThemeDao

}
