package com.jalbedor.tappatext.data.db

import kl.MessageDao
import r4.RoomDatabase

/**
 * Room generates the implementation of this class and of dao().
 */
internal abstract class JalbedorTextDatabase : RoomDatabase() {
    abstract fun dao(): MessageDao
}
