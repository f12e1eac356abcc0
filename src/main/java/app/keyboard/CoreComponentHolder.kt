package app.keyboard

/** The SDK's core component holder under the name the social hub button reads it by. */
typealias CoreComponentHolder = core.CoreComponentHolder
