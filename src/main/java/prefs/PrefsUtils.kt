@file:JvmName("PrefsFiles")

package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences files. Each name is scoped with a prefix of its own, so the app's
 * default file is not the platform's default file (`<package>_preferences`), which the app used
 * before and from which CalsaraApplication migrates the old values.
 */
object PrefsUtils {
    /** Name of the app's default preferences file, before scoping. */
    const val DEFAULT_NAME = "preferences"

    @JvmStatic
    fun getPrefs(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(scopedPreferencesName(name), Context.MODE_PRIVATE)

    @JvmStatic
    fun getDefaultPrefs(context: Context): SharedPreferences = getPrefs(context, DEFAULT_NAME)

    /** The same as [getPrefs]; OnboardingPreferences reads its file under this name. */
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences = getPrefs(context, name)
}

/** The file name under which the preferences called [name] are stored. */
fun scopedPreferencesName(name: String): String = "calsara_$name"

/** The preferences file called [name] (see [PrefsUtils.getPrefs]). */
fun Context.openPrefs(name: String): SharedPreferences = PrefsUtils.getPrefs(this, name)
