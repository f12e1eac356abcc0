/*
 * Shows the themes grid and relays its events to ThemesPresenter. onCreateView builds the binding,
 * the adapter and a grid whose column count comes from resources, with span lookup and spacing.
 * The presenter is attached in onViewCreated, detached in onDestroyView and refreshed in every
 * onStart. It pushes lists through setData, which diffs them into the adapter, and it asks for the
 * picker dialog through showPicker.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import app.analytics2.Analytics
import app.analytics2.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesBinding
import com.qualeren.keyboard.inputmethod.latin.settings.Titled
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dialogs.DialogLifecycleListener
import events.screenViewEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import app.themes2.ThemePickerFragment

@Keep
class ThemesFragment :
    Fragment(),
    ThemesLayoutListener,
    DialogLifecycleListener,
    Titled,
    HasAndroidInjector {
    private var binding: MainAppThemesBinding by AutoClearedValue(this)
    var themesAdapter: ThemesAdapter by AutoClearedValue(this)
        private set

    override val title: String
        get() = this.getString(R.string.mocha_settings_screen_theme)

    @Inject
    lateinit var presenter: ThemesPresenter

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: Analytics

    override fun androidInjector(): AndroidInjector<Any> = this.dispatchingAndroidInjector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        val b = MainAppThemesBinding.inflate(
            inflater,
            container,
            false,
        )
        this.binding = b
        val themes = b.themesList
        val themesAdapter =
            ThemesAdapter(themes.context, this.presenter::onThemeClick)
        this.themesAdapter = themesAdapter
        themes.setAdapter(themesAdapter)

        val columns = themes.resources.getInteger(R.integer.mocha_themes_settings_columns_count)
        val layoutManager = GridLayoutManager(themes.context, columns)
        layoutManager.spanSizeLookup = ThemesSpanSizeLookup(this, columns)

        val padding =
            themes.resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_padding)
        // The predicate marks items whose span equals the column count as full-width rows: with 3
        // columns, only span-3 items count.
        themes.addItemDecoration(
            ThemeGridSpacingDecoration(columns, padding) { layoutManager.spanSizeLookup.getSpanSize(it) == columns },
        )
        themes.layoutManager = layoutManager
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.analytics.track(screenViewEvent(AnalyticsScreen.THEMES, null), false)
        // The presenter loads the local and downloadable themes into this view; onDestroyView
        // detaches it again.
        this.presenter.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing in every onStart reloads the list whenever the screen comes back into view.
        this.presenter.refresh()
    }

    override fun setData(data: List<ThemeListItem>) {
        with(this.themesAdapter) {
            // The diff is computed against the adapter's current items, so it must run before they
            // are replaced.
            val diffResult = DiffUtil.calculateDiff(
                ThemesDiffCallback(this.items, data),
            )
            // A new ArrayList copy keeps the adapter's list separate from the caller's list.
            this.items = ArrayList<ThemeListItem>().apply { this.addAll(data) }
            // Dispatched after items is assigned, so the adapter's change callbacks see the new
            // data.
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }
    }

    override fun showDownloadableThemesFailedError() {
        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun showPicker(themeView: ThemeView) {
        // Ignores the request while the fragment is hidden, so no dialog is shown over a screen
        // the user cannot see.
        if (!this.isVisible) {
            return
        }
        val themeId = themeView.theme.id
        val fragment = ThemePickerFragment()
        val arg = Bundle()
        // The theme id is passed to the picker under the "theme_id" argument key.
        arg.putString("theme_id", themeId)
        fragment.setArguments(arg)
        // Refreshing on dismiss makes any change made in the picker appear in the grid.
        fragment.onDismissListener = { this.presenter.refresh() }
        // The child fragment manager scopes the dialog to this fragment; no tag is given.
        fragment.show(this.getChildFragmentManager(), null)
    }

    companion object {
        private const val ID = "id"
    }
}
