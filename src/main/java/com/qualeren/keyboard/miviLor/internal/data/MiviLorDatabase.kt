package com.qualeren.keyboard.miviLor.internal.data

import r4.i0_2
import storage.SocialHubDao

abstract class MiviLorDatabase : i0_2() {
    /**
     * Implementations provide the DAO for reading and writing social hub data.
     */
    abstract fun getDao(): SocialHubDao
}
