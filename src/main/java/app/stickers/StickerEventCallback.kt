/*
 * Casts the receiver to StickerViewModel and starts a pack load only while it is inactive.
 */
package app.stickers

class StickerEventCallback(private val receiver: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        val target = receiver as StickerViewModel
        if (!target.isActive) target.startLoading()
    }
}
