/*
 * One two-argument callback class fills three roles, chosen by kind: composing an item through
 * bh.e_2.f, or writing an x and width pair into the controller's positionState. Both numeric paths
 * go through updateSize, which checks kind again to choose between the grid fields and the anchor
 * fields.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.update

// kind 0 draws the item, 1 updates the grid bounds, any other value updates the anchor bounds
class ComposeLambda(
    val model: PopupController,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val n = p1 as Composer
                val tag = (p2 as Number).toInt()
                // Masks the changed flags; the group is skipped only when the masked value is 2
                // and the composer allows skipping, otherwise the item is drawn.
                val count = tag and 11
                if (count == 2 && n.skipping) {
                    n.skipToGroupEnd()
                } else {
                    bh.e_2.f(
                        gp.a0_2.m(model.itemSize, n),
                        0,
                        Color(model.itemCount),
                        n
                    )
                }
            }
            1 -> updateSize(
                (p1 as Number).toInt(),
                (p2 as Number).toInt()
            )

            else -> updateSize(
                (p1 as Number).toInt(),
                (p2 as Number).toInt()
            )
        }
    }

    /**
     * If this is called directly with kind 0, the else branch runs and the anchor fields are
     * written.
     */
    fun updateSize(
        x: Int,
        width: Int,
    ) {
        when (kind) {
            // MutableStateFlow.update retries the copy until its compare-and-set succeeds, so only
            // these two fields change and the rest of the position is kept.
            1 -> model.positionState.update {
                it.copy(
                    gridX = x,
                    gridWidth = width
                )
            }

            else -> model.positionState.update {
                it.copy(
                    anchorX = x,
                    anchorWidth = width
                )
            }
        }
    }
}
