package logging

import app.links.TaggedLogger

/** Loggers that prefix their lines with a tag. */
object Loggers {
    fun tagged(tag: String): TaggedLogger = TaggedLogger(tag)
}
