/*
 * Forwards a click to the adapter's onVibePressed, passing the clicked view's tag, which must be a
 * VibesSectionView.
 */
package app.vibes

import android.view.View
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView

class VibesClickListener(
    private val owner: VibesSectionAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onVibePressed(view.getTag() as VibesSectionView)
    }
}
