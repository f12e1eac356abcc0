/*
 * Builds a new two-column vertical staggered grid layout manager on each call.
 */
package app.vibes

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredLayoutFactory : (() -> StaggeredGridLayoutManager) {
    override fun invoke(): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
    }
}
