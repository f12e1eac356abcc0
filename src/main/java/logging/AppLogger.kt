package logging

import app.links.AppLog
import app.links.TaggedLogger

/** The app's shared logger (AppLog's), for Kotlin files that log through `logger`. */
val logger: TaggedLogger
    get() = AppLog.logger
