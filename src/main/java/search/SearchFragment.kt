package search

import androidx.fragment.app.Fragment
import app.analytics2.Analytics
import app.tabs.MainAppToolbar
import fragments.DialogLifecycleListener
import layout.ColumnSpec

/**
 * The main app's search screen as its injector (MemberInjector index 2) fills it: the toolbar host,
 * the analytics and the grid's columns. No screen of the main app opens it.
 */
class SearchFragment : Fragment(), DialogLifecycleListener {
    lateinit var mainAppToolbar: MainAppToolbar
    lateinit var analytics: Analytics
    lateinit var columns: ColumnSpec
}
