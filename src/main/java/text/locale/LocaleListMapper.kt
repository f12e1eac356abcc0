/*
 * Maps a Compose LocaleList to platform locales in list order by casting each entry's platform
 * locale to AndroidLocale and taking its Java locale, which throws for any other type.
 * toLocaleList wraps the result in a locale span, and applyLocales sets the locales on a text
 * paint.
 */
package text.locale

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import compat.LocaleListHelper

object LocaleListMapper {

    fun toLocaleList(list: LocaleList): Any {
        val locales = list
            .map { (it.platformLocale as AndroidLocale).javaLocale }
            .toTypedArray()
        return LocaleListHelper.localeSpan(LocaleListHelper.forLocales(*locales))
    }

    fun applyLocales(editor: AndroidTextPaint, list: LocaleList) {
        val locales = list.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        editor.setTextLocales(LocaleListHelper.forLocales(*locales))
    }
}
