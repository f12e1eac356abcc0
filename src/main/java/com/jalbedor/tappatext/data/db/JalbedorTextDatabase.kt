package com.jalbedor.tappatext.data.db

import kl.MessageDao

/**
 * Room generates the implementation of this class and of dao().
 */
internal abstract class JalbedorTextDatabase : androidx.room.RoomDatabase() {
    abstract fun dao(): MessageDao
}
