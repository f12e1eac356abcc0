package shop

import androidx.fragment.app.Fragment
import app.links.LinkOpener
import app.tabs.PackItem
import app.tabs.SelectableItem
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * The main app's Shop destination: it has no screen of its own; choosing it opens the shop link
 * in the browser, the same link as the home screen's shop row (MemberInjector gives that row "").
 */
class ShopNavItem(private val linkOpener: LinkOpener) : SelectableItem {
    override fun getViewType(): Int = R.drawable.mocha_ma_navbar_items_1_icon

    /** No fragment stands for the shop. */
    override fun getTargetClass(): Class<*>? = null

    override fun showIn(moduleContainer: Fragment) {}

    override fun select(packItem: PackItem?) {
        linkOpener.openLink(SHOP_URL, true)
    }

    companion object {
        const val SHOP_URL = ""
    }
}
