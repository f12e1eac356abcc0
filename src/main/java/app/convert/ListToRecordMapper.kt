/*
 * Converts its input according to type. Type 1 rebuilds a ThemeListItem from a two-element list of
 * saved values. Types 0, 2 and any other value only cast the input to LoadState, a nullable List
 * or RecordChange and return Unit, so an input of the wrong type throws ClassCastException.
 */
package app.convert

import app.load.LoadState
import app.theme.ThemeId
import app.theme.Timestamp
import app.theme.themeIdSaver
import app.theme.timestampSaver
import kotlin.jvm.internal.Lambda

class ListToRecordMapper(private val type: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                value as LoadState
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Any>
                // a stored false stands for no value
                val first = list[0]
                // A false or null first element, or a restore that yields null, ends in an
                // exception. For example, [false, x] fails before the timestamp is read.
                val themeId = (if (first == false || first == null) null else themeIdSaver.restore.invoke(first) as ThemeId)!!
                // The list needs at least two elements, and any elements after the second are
                // ignored.
                val second = list[1]
                val date = (if (second == false || second == null) null else timestampSaver.restore.invoke(second) as Timestamp)!!
                ThemeListItem(themeId, date)
            }
            2 -> {
                value as List<*>?
                Unit
            }
            else -> {
                value as RecordChange
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val IGNORE_LIST = ListToRecordMapper(2)

        @JvmField
        val IGNORE_CHANGE = ListToRecordMapper(3)
    }
}
