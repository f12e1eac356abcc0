/*
 * Truncates the number to Int, passes it to source.v and wraps the result in m_2; a Long of
 * 4294967297 becomes 1 first.
 */
package app.media.time

import k2.b_2
import k2.m_2

class ByteOffsetMapper(private val source: b_2) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val i = (value as Number).toInt()
        val converter = source
        val converted = converter.v(i)
        return m_2(converted)
    }
}
