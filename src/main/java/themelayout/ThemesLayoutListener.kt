package themelayout

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences the keyboard themes are kept in: the selected theme and whether it is drawn
 * with key borders. They are the app's default shared preferences.
 */
class ThemesLayoutListener(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
