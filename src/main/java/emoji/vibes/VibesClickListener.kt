/*
 * Click listener that passes the clicked view's tag to the owner's listener. Kind 0 casts the tag
 * to VibesSectionView and any other kind casts it to TopicVibesSectionView. Nothing happens when
 * the listener is null, and a tag of another type makes the cast throw.
 */
package emoji.vibes

import android.view.View
import com.qualeren.keyboard.framework.vibes.internal.sectionView.TopicVibesSectionView
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView

class VibesClickListener(private val owner: VibesSectionAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            owner.listener?.invoke(view.tag as VibesSectionView)
        } else {
            owner.listener?.invoke(view.tag as TopicVibesSectionView)
        }
    }
}
