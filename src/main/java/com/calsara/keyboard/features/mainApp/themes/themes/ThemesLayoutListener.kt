package com.calsara.keyboard.features.mainApp.themes.themes

/**
 * What the themes presenter asks of its screen.
 */
interface ThemesLayoutListener {
    fun setData(data: List<ThemeListItem>)

    fun showDownloadableThemesFailedError()

    fun showPicker(item: ThemeItem)
}
