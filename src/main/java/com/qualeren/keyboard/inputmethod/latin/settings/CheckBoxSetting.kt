/*
 * Binds a check-box preference to a custom row with a title, an optional subtitle and a switch,
 * and keeps the switch and the stored checked state in step.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.aitype.android.theme.twcolorsoundskeyboard.R

class CheckBoxSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : CheckBoxPreference(context, attrs, defStyleAttr, defStyleRes) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.run {
            (findViewById(com.appsflyer.R.id.title) as TextView).text = title
            (findViewById(R.id.subtitle) as TextView).run {
                summary?.let { text = it }
                // With no summary the subtitle is hidden, and its text is left as it was.
                visibility = if (summary == null) View.GONE else View.VISIBLE
            }

            (findViewById(R.id.switchItem) as Switch).run {
                // The listener is cleared before isChecked is set, so restoring the state of a
                // reused row does not fire an earlier listener as if the user had toggled it.
                setOnCheckedChangeListener(null)
                isChecked = this@CheckBoxSetting.isChecked
                // A toggle is stored only when callChangeListener accepts the new value; otherwise
                // the stored checked state stays unchanged.
                setOnCheckedChangeListener { _, checked ->
                    if (callChangeListener(checked)) this@CheckBoxSetting.isChecked = checked
                }
            }
        }
    }
}
