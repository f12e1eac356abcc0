package emoji.vibes

import android.view.View

class VibeLongPressAdapter(private val receiver: EmojiScreenViewHandler, private val data: Int) : (View, EmojiItemState) -> Unit {
    override operator fun invoke(view: View, item: EmojiItemState){

        // Every value of data leads to showVariantPopup with the same view and item.
        when (data) {
            0 -> {
                receiver.showVariantPopup(view, item)
            }
            else -> {
                receiver.showVariantPopup(view, item)
            }
        }

    }


}
