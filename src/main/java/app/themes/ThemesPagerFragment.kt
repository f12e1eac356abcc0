/*
 * Shows theme tabs in a ViewPager2 and keeps the tab strip hidden until the presenter reports
 * loaded vibes. onViewCreated hides the tabs. onStart attaches the fragment to the presenter, then
 * either builds the tabs or asks the presenter to sync, and registers a sync listener. onStop
 * cancels the presenter's jobs, detaches the fragment, unregisters the listener and saves the
 * current tab for the next setupTabs call.
 */
package app.themes

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.tabs.MainAppToolbar
import app.tabs.MainTabsFragment
import app.tabs.PackItem
import com.google.android.material.tabs.TabLayoutMediator
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.cancelChildren

class ThemesPagerFragment : MainTabsFragment(), ThemesTabHost {
    lateinit var mainAppToolbar: MainAppToolbar
    lateinit var presenter: ThemesPresenter
    var pager: ViewPager2? = null
    /**
     * -1 means no saved tab, so setupTabs falls back to initialTabIndex.
     */
    var selectedPosition = -1

    companion object {
        const val TAB_THEMES = 0
    }

    override fun createAdapter(): ThemesPagerAdapter {
        val params = arguments?.getSerializable("params") as? PackItem
        // Built with 1 as its last argument, whereas setupTabs installs an adapter built with 2.
        return ThemesPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, params, 1)
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so TAB_THEMES is the default only when arguments
     * itself is null.
     */
    override fun initialTabIndex(): Int = arguments?.getInt("position") ?: TAB_THEMES

    override val host: MainAppToolbar
        get() = mainAppToolbar

    override fun toolbarHost(): MainAppToolbar = host

    /**
     * Only positions 0 and 1 have titles and any other throws, so the attached adapter must expose
     * no further positions.
     */
    override fun getTabTitle(position: Int): String {
        return when (position) {
            TAB_THEMES -> getString(R.string.main_app_themes_themes)
            1 -> getString(R.string.main_app_themes_wallpapers)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * requireView throws if there is no view. Each call replaces the adapter and attaches a new
     * mediator.
     */
    fun setupTabs() {
        val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
        tabs.visibility = View.VISIBLE
        val pager = requireView().findViewById<ViewPager2>(R.id.pager)
        val params = arguments?.getSerializable("params") as? PackItem
        pager.adapter = ThemesPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, params, 2)
        // For example, a stop while tab 1 was showing gives 1 here, not the argument's tab.
        pager.setCurrentItem(if (selectedPosition == -1) initialTabIndex() else selectedPosition, false)
        // Undoes the OVER_SCROLL_NEVER set in onViewCreated.
        pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        this.pager = pager
        TabLayoutMediator(tabs, this.pager!!) { tab, position -> tab.text = getTabTitle(position) }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null pager makes the next onStart rebuild everything for the new view.
        pager = null
    }

    override fun onStart() {
        super.onStart()
        if (pager == null) {
            presenter.view = this
            if (presenter.vibesLoaded) {
                setupTabs()
            } else {
                presenter.onVibesSynchronized()
            }
            presenter.syncer.addSyncListener(VibesSyncCallback(presenter, 1))
        }
    }

    override fun onStop() {
        super.onStop()
        // cancelChildren stops running jobs but leaves the scope usable for later starts.
        presenter.scope.coroutineContext.cancelChildren()
        presenter.view = null
        presenter.syncer.removeSyncListener(VibesSyncCallback(presenter, 2))
        selectedPosition = pager?.currentItem ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tabs).visibility = View.GONE
        view.findViewById<ViewPager2>(R.id.pager).getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    }
}
