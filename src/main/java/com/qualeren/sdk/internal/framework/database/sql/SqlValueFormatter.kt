package com.qualeren.sdk.internal.framework.database.sql

// Mode 0 quotes a string, any other mode formats a pair as "first: second".
internal class SqlValueFormatter(private val mode: Int) : (Any?) -> Any? {

    /**
     * Mode 0 needs a non-null String, for example "abc" becomes "'abc'"; other input throws on the
     * cast.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            value as String
            "'$value'"
        }
        else -> {
            val (first, second) = value as Pair<*, *>
            "$first: $second"
        }
    }

    companion object {
        val QUOTE = SqlValueFormatter(0)
        val FORMAT_PAIR = SqlValueFormatter(1)
    }
}
