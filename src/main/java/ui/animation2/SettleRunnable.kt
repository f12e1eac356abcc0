package ui.animation2

import app.search.VibesPanelBase
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView

/**
 * Runs once a view has settled; [kind] selects what kind of view [target] is. 13: a vibes panel whose
 * new preview list was just committed shows it from its first item. 18: an expandable browser view
 * that came to rest tells its listeners whether it ended expanded or collapsed.
 */
class SettleRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            13 -> (target as VibesPanelBase).contentPreviewList.scrollToPosition(0)
            else -> ExpandableBrowserView.dispatchExpandState(target as ExpandableBrowserView)
        }
    }
}
