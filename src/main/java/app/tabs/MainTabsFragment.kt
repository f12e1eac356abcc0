/*
 * Builds the tab screen in onCreateView. It inflates the binding, installs the adapter, jumps to
 * the starting page, links the tab strip to the pager and dims unselected tab text. onResume then
 * asks the host screen to show its root chrome each time the fragment becomes visible.
 */
package app.tabs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.dialogs.DialogLifecycleListener
import app.themes.ThemesPagerAdapter
import app.ui.binding3.TabPagerBindingBase
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calsara.keyboard.features.mainApp.MainAppActivity

/**
 * Base fragment showing a pager with tabs; subclasses supply the pager adapter,
 * the tab titles and the hosting screen.
 */
abstract class MainTabsFragment : Fragment(), DialogLifecycleListener {
    /**
     * Returns zero unless overridden; overriding it changes the page shown when the view is
     * created.
     */
    open fun initialTabIndex(): Int = DEFAULT_TAB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TabPagerBindingBase.inflate(
            inflater, container, false
        ).apply {
            with(pager) {
                adapter = createAdapter()
                // Runs after the adapter is set, so the index refers to its pages. Passing false
                // jumps to the page without a scroll animation.
                setCurrentItem(initialTabIndex(), false)
            }
            // attach() creates one tab per adapter page and asks getTabTitle for each position's
            // text.
            TabLayoutMediator(tabs, pager) { tab: TabLayout.Tab, position: Int ->
                tab.text = getTabTitle(position)
            }.attach()
            val normalColor = requireContext().getColor(R.color.mocha_ma5)
            val disabledFraction = 60
            // unselected tabs use the same color at 60% of its alpha
            val disabledState = ColorUtils.setAlphaComponent(
                normalColor,
                (Color.alpha(normalColor) * disabledFraction * 0.01f).toInt()
            )
            tabs.setTabTextColors(disabledState, requireContext().getColor(R.color.mocha_ma5))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The host returned by toolbarHost must be a MainAppActivity, otherwise this cast throws.
        with(toolbarHost() as MainAppActivity) {
            showRootChrome()
        }
    }

    abstract fun createAdapter(): ThemesPagerAdapter

    abstract fun toolbarHost(): MainAppToolbar

    abstract fun getTabTitle(position: Int): String

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
