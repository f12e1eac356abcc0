/*
 * Binds a top-level settings row by filling in its title and subtitle, choosing an icon from the
 * preference key, and attaching a click listener for one key. The subtitle is shown only when a
 * summary exists. A bundled drawable for a known key takes precedence over any icon set on the
 * preference.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.firebase.messaging.p_2

class MainSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.run {
            findViewById<TextView>(com.appsflyer.R.id.title).text = title
            // The subtitle is made visible here with the summary, and hidden when there is no
            // summary.
            summary?.let {
                findViewById<TextView>(R.id.subtitle).run {
                    visibility = View.VISIBLE
                    text = it
                }
            } ?: run {
                findViewById<TextView>(R.id.subtitle).visibility = View.GONE
            }

            val preferenceContext = this@MainSetting.context
            // Six screen keys map to bundled drawables, and any other key falls back to the
            // preference's own icon. For example, the key "screen_theme" shows the themes drawable
            // even when an icon was given in XML.
            when (this@MainSetting.key) {
                "screen_correction" -> ContextCompat.getDrawable(preferenceContext, R.drawable.mocha_iks_menu_correction)
                "screen_advanced" -> ContextCompat.getDrawable(preferenceContext, R.drawable.mocha_iks_menu_advanced)
                "screen_theme" -> ContextCompat.getDrawable(preferenceContext, R.drawable.mocha_iks_menu_themes)
                "screen_languages" -> ContextCompat.getDrawable(preferenceContext, R.drawable.mocha_iks_menu_language)
                "screen_keyboard_sizes" -> ContextCompat.getDrawable(preferenceContext, R.drawable.mocha_iks_menu_keyboard_size)
                "screen_preferences" -> ContextCompat.getDrawable(preferenceContext, R.drawable.mocha_iks_menu_preferences)
                else -> this@MainSetting.icon
            }?.let { drawable ->
                findViewById<ImageView>(com.appsflyer.R.id.icon).run {
                    // When the chosen drawable is null, the icon view is not touched and keeps the
                    // visibility the layout gave it.
                    setImageDrawable(drawable)
                    visibility = View.VISIBLE
                }
            }

            // The listener is assigned during binding, so it takes effect only after the row has
            // been bound, and only for the personal dictionary key.
            if (this@MainSetting.key == "edit_personal_dictionary") {
                onPreferenceClickListener = p_2()
            }
        }
    }
}
