/*
 * Packages a quick link and its list position as a no-argument callback that forwards both to the
 * adapter's itemClickListener.
 */
package app.nativead

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.QuickLinkListAdapter

class AdActionLambda(
    val owner: QuickLinkListAdapter,
    val payload: QuickLink,
    val position: Int
) : () -> Unit {

    override fun invoke() {
        owner.itemClickListener.invoke(payload, position)
    }
}
