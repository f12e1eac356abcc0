package com.jalbedor.tappatext.data.db

import kl.MessageDao

/**
 * Room generates the implementation of this class and of dao().
 */
abstract class JalbedorTextDatabase : androidx.room.RoomDatabase() {
    abstract fun dao(): MessageDao

    /** The same DAO as [dao]. */
    fun messageDao(): MessageDao = dao()
}
