/*
 * Builds a StickerPackFragmentDialog for the given pack data, with the pack id in its arguments
 * under "sticker_pack_key", then passes the dialog, the host activity's fragment manager, false
 * and 6 to h0_2.q0.
 */
package app.stickers

import android.os.Bundle
import androidx.work.h0_2
import app.stickers.pack.StickerPackFragmentDialog

class PackFragmentOpener(private val host: StickerPackFragment) : Function1<StickerPackData, Unit> {
    override fun invoke(p1: StickerPackData) {
        val packId = p1.packId
        val dialog = StickerPackFragmentDialog().apply {
            arguments = Bundle().apply { putString("sticker_pack_key", packId) }
        }
        h0_2.q0(
            host.requireActivity().supportFragmentManager,
            dialog,
            false,
            6
        )
    }
}
