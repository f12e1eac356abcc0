/*
 * Wraps single java.io.File calls as reusable functions, each returning its result as Any?. The
 * kind chooses the call, and the companion holds one instance for each call.
 */
package io.files

import java.io.File

private class FileStateCheck(val kind: Int) : (File) -> Any? {
    override fun invoke(file: File): Any? = when (kind) {
        0 -> file.canRead()
        1 -> file.canWrite()
        2 -> file.delete()
        3 -> file.exists()
        4 -> file.isDirectory
        5 -> file.isFile()
        6 -> file.length()
        7 -> file.listFiles()
        else -> file.mkdirs()
    }
    companion object {
        val canRead = FileStateCheck(0)
        val canWrite = FileStateCheck(1)
        val delete = FileStateCheck(2)
        val exists = FileStateCheck(3)
        val isDirectory = FileStateCheck(4)
        val isFile = FileStateCheck(5)
        /**
         * Kind 8 falls through to the else branch, which runs mkdirs.
         */
        val mkdirs = FileStateCheck(8)
        val length = FileStateCheck(6)
        val listFiles = FileStateCheck(7)
    }
}
