package com.qualeren.keyboard.framework.themes.internal.database

import dao.FiltersAdapterFactory
import androidx.room.RoomDatabase

internal abstract class ThemesDatabase : RoomDatabase() {

  /**
   * Abstract, so a concrete subclass supplies the returned FiltersAdapterFactory.
   */
  abstract fun themeDao(): FiltersAdapterFactory

}
