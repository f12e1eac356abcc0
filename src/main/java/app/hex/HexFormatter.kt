/*
 * Formats one byte as two lowercase hex digits, so -1 becomes "ff".
 */
package app.hex

import java.util.Locale

object HexFormatter : (Byte) -> String {
    override fun invoke(b: Byte): String = "%02x".format(Locale.US, b)
}
