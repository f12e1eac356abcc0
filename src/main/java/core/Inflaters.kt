package core

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.aitype.android.theme.twcolorsoundskeyboard.R

/** Layout inflaters for the keyboard's views. */
object Inflaters {
    /** An inflater whose views take the keyboard's app theme (MochaTheme). */
    @JvmStatic
    fun themed(context: Context): LayoutInflater =
        LayoutInflater.from(ContextThemeWrapper(context, R.style.MochaTheme))
}
