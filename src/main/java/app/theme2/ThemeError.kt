package app.theme2

/** A theme that failed to download or install. */
class ThemeError(val themeId: String, val error: Throwable) : RecentsRequest() {
    override fun a(): String = themeId
}
