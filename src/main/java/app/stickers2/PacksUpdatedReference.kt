package app.stickers2

import app.links.Logger

/**
 * Bound reference: kind 0 is the presenter's onPacksUpdated (the receiver is the presenter),
 * any other kind is the logger's e.
 */
internal class PacksUpdatedReference(private val receiver: Any, private val kind: Int) : (Any?) -> kotlin.Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // The receiver must be a StickersVibesPresenter and the argument a List, or a
            // ClassCastException is thrown.
            0 -> (receiver as StickersVibesPresenter).run {
                hasPacks = (arg as List<*>).isNotEmpty()
                render()
            }
            else -> Logger.reportThrowable(arg as Throwable)
        }
    }
}
