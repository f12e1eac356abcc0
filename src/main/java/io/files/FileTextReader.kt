/*
 * Reads a whole file in the given charset. Kind 0 returns its lines as an ArrayList, and any other
 * kind returns the full text as one string.
 */
package io.files

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

private class FileTextReader(val kind: Int, val charset: Charset) : (File) -> Any {
    override public fun invoke(file: File): Any {
        return when (kind) {
            0 -> {
                val lines = ArrayList<String>()
                // forEachLine closes the reader after the last line.
                BufferedReader(InputStreamReader(FileInputStream(file), charset)).forEachLine { lines.add(it) }
                lines
            }
            else -> InputStreamReader(FileInputStream(file), charset).use { it.readText() }
        }
    }
}
