/*
 * Creates a PackAdapter whose handler is a PackFragmentOpener bound to the host fragment.
 */
package app.stickers

class PackOpenerFactory(private val host: StickerPackFragment) : Function0<PackAdapter> {
    override fun invoke(): PackAdapter = PackAdapter(PackFragmentOpener(host))
}
