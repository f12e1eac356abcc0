package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.Analytics
import app.analytics2.AnalyticsScreen
import app.analytics2.EventUtils
import app.keyboard.session.AnalyticsEventSink
import app.tabs.MainAppToolbar
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import fragments.DialogLifecycleListener
import javax.inject.Provider

/**
 * The main app's home tab: one row each for themes, wallpapers, stickers, the shop and the news.
 * MemberInjector (index 0) sets its fields when it attaches; HomeNavClickListener handles the rows.
 */
class HomeFragment : Fragment(), DialogLifecycleListener {

    lateinit var presenterFactory: HomePresenterFactory
    lateinit var navigator: HomeNavigator
    lateinit var homeScreenConfig: HomeScreenConfig
    lateinit var mainAppToolbar: MainAppToolbar
    lateinit var analytics: Analytics

    /** Builds the presenter (HomePresenterFactory index 0). */
    val presenterProvider: Provider<*>
        get() = presenterFactory

    /** One presenter for the fragment, with the navigator the rows lead through. */
    val viewModel: HomePresenter by lazy {
        (presenterProvider.get() as HomePresenter).also { it.navigator = navigator }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.main_app_home_fragment, container, false)
        // The listener's index picks the row: 0 wallpapers, 1 stickers, 2 themes, 3 shop, 4 news.
        view.findViewById<View>(R.id.home_wallpapers).setOnClickListener(HomeNavClickListener(this, 0))
        view.findViewById<View>(R.id.home_stickers).setOnClickListener(HomeNavClickListener(this, 1))
        view.findViewById<View>(R.id.home_themes).setOnClickListener(HomeNavClickListener(this, 2))
        view.findViewById<View>(R.id.home_shop).setOnClickListener(HomeNavClickListener(this, 3))
        view.findViewById<View>(R.id.home_news).setOnClickListener(HomeNavClickListener(this, 4))
        return view
    }

    override fun onResume() {
        super.onResume()
        (analytics as AnalyticsEventSink).send(EventUtils.buildScreenShownEvent(AnalyticsScreen.APP_HOME, null), false)
        (mainAppToolbar as MainAppActivity).showRootChrome()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
