package com.qualeren.keyboard.framework.themes.internal.database

import dao.FiltersAdapterFactory
import r4.i0_2

internal abstract class ThemesDatabase : i0_2() {

  /**
   * Abstract, so a concrete subclass supplies the returned FiltersAdapterFactory.
   */
  abstract fun themeDao(): FiltersAdapterFactory

}
