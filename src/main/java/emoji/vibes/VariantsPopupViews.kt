package emoji.vibes

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.PopupController
import app.ui.PopupPositionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

/** Plain-view content of the emoji variants popups that EmojiScreenViewHandler.showVariantPopup shows. */
object VariantsPopupViews {
    /** Positions once both popups have been placed (the all-zero reset value is skipped). */
    @JvmStatic
    fun placedUpdates(state: StateFlow<PopupPositionInfo>): Flow<PopupPositionInfo> =
        state.filter { it.gridWidth > 0 && it.anchorWidth > 0 }

    /** One row with a TextView per variation; a tap passes that variation to onPick. */
    @JvmStatic
    fun variantsRow(controller: PopupController, variations: List<String>, spacing: Int, onPick: (String) -> Any?): View {
        val context: Context = controller.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(spacing, spacing, spacing, spacing)
        for (variant in variations) {
            val cell = emojiCell(controller, variant)
            cell.setOnClickListener { onPick(variant) }
            row.addView(cell, LinearLayout.LayoutParams(controller.itemSizePx, controller.itemSizePx))
        }
        return row
    }

    /** The tab joining the variants row to the pressed cell; it shows the pressed emoji. */
    @JvmStatic
    fun previewTab(controller: PopupController, emoji: String, width: Int): View {
        val cell = emojiCell(controller, emoji)
        cell.setBackgroundColor(controller.backgroundColor)
        cell.layoutParams = android.view.ViewGroup.LayoutParams(width, controller.popupOffset)
        return cell
    }

    private fun emojiCell(controller: PopupController, emoji: String): TextView {
        val cell = TextView(controller.context)
        cell.text = emoji
        cell.gravity = Gravity.CENTER
        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, controller.itemSizePx * 0.6f)
        return cell
    }

    /** Records a placed popup's x and width: the variants row's as the grid, the tab's as the anchor. */
    @JvmStatic
    fun boundsRecorder(controller: PopupController, grid: Boolean): (Any?, Any?) -> Unit = { x, width ->
        val px = (x as Number).toInt()
        val w = (width as Number).toInt()
        controller.positionState.update {
            if (grid) PopupPositionInfo(it.anchorX, it.anchorWidth, px, w)
            else PopupPositionInfo(px, w, it.gridX, it.gridWidth)
        }
    }
}
