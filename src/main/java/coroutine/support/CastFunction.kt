/*
 * Safe-cast functions chosen by kind. Kind 0 returns the value as a ThemeListItem and any other
 * kind returns it as a ThemeItem. A value of the wrong type gives null rather than throwing.
 */
package coroutine.support

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeItem
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeListItem

class CastFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = p1
        return when (kind) {
            0 -> value as? ThemeListItem
            else -> value as? ThemeItem
        }
    }

    companion object {
        @JvmField
        val asThemeListItem = CastFunction(0)

        @JvmField
        val asThemeItem = CastFunction(1)
    }
}
