package com.qualeren.sdk.sync

import app.links.TaggedLogger

/** The sync's log: the sync manager, the sync tasks and the sync workers write to it. */
class SyncLog {
    fun debug(message: String) {
        logger.debug(message)
    }

    fun verbose(message: String) {
        logger.verbose(message)
    }

    companion object {
        private val logger = TaggedLogger("Sync")

        @JvmStatic
        fun log(message: String) {
            logger.debug(message)
        }
    }
}
