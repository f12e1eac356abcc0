/*
 * Hosts the main app's screens behind a bottom navigation bar and a toolbar. onCreate builds one
 * bottom-nav item per entry of configuration.items, using the ScreenType ordinal as the item id,
 * and passes each user selection to navigator.a. After recreation, syncBottomNavSelection
 * re-selects the item for the top fragment, and ignoreSelection keeps that programmatic change
 * from reaching navigator.a. The consent manager is fetched from MochaSdk on each access. onCreate
 * starts a consent refresh and a collector whose emissions rebuild the toolbar menu, where the
 * privacy item follows isFormShown. onResume leaves for activation and finishes when the app is
 * not activated.
 */
package com.calsara.keyboard.features.mainApp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.activation.ActivationLauncher
import app.dialogs.DialogLifecycleListener
import app.datastore.CallbackAdapter as ActivityCallback
import app.stickers2.StickerDownloadObserver
import app.wiring2.ActivityHolder
import app.wiring2.Configuration2
import app.wiring2.ThemeRegistrar
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.aitype.android.theme.twcolorsoundskeyboard.databinding.MainAppActivityBinding
import com.bumptech.glide.g_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.messaging.p_2
import app.tabs.MainAppToolbar
import app.tabs.PackItem
import com.calsara.keyboard.features.mainApp.core.ScreenType
import app.tabs.SelectableItem
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.ump.di.UmpComponentImpl as UmpInteractorImpl
import com.qualeren.sdk.ump.internal.UmpConsentManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements HasAndroidInjector so fragments hosted here can be injected through androidInjector.
 */
class MainAppActivity :
    AppCompatActivity(),
    DialogLifecycleListener,
    HasAndroidInjector,
    MainAppToolbar {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    lateinit var navigator: g_2
        @Inject set

    /**
     * Supplies items, which sets the bottom-nav entries and their order, and defaultSelectedType,
     * the first screen requested on a fresh start.
     */
    lateinit var configuration: Configuration2
        @Inject set

    /**
     * Keyed by ScreenType, and every type in configuration.items needs an entry or onCreate throws
     * NotImplementedError. Each value gives the nav icon (viewType) and the fragment class
     * (targetClass) that syncBottomNavSelection matches against the top fragment.
     */
    lateinit var screens: Map<ScreenType, @JvmSuppressWildcards SelectableItem>
        @Inject set

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the main app on [screen], with an optional item (a sticker pack or a theme). */
        @JvmStatic
        fun createIntent(context: Context, screen: ScreenType, parameter: PackItem?): Intent =
            Intent(context, MainAppActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("EXTRA_SCREEN_TYPE", screen)
                .putExtra("parameter", parameter)
    }

    /**
     * Assigned in onCreate, so showRootChrome, showSubScreenChrome and syncBottomNavSelection must
     * not run before it.
     */
    lateinit var bottomNavigationView: BottomNavigationView

    // Set while the selected item is changed programmatically
    private var ignoreSelection = false

    /**
     * Syncs the bottom nav with the current back stack.
     */
    private val backStackListener = ActivityHolder(this)

    /**
     * Held as one lambda instance so onDestroy removes the same object that onCreate added to the
     * listeners list; an ad click finishes this activity and those below it in the task.
     */
    private val adClickListener: () -> Unit = { finishAffinity() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.main_app_activity,
        ) as MainAppActivityBinding

        bottomNavigationView = binding.bottomNavigation
        bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
        // Checked items use mocha_ma7 as is, and other items use it at half its alpha. For
        // example, alpha 255 gives (255 * 50 * 0.01f).toInt() = 127.
        bottomNavigationView.itemIconTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(
                getColor(R.color.mocha_ma7),
                ColorUtils.setAlphaComponent(
                    getColor(R.color.mocha_ma7),
                    (Color.alpha(getColor(R.color.mocha_ma7)) * 50 * 0.01f).toInt(),
                ),
            ),
        )

        // The index sets the menu order, and the id is the type's ordinal so the selection
        // listener can map it back through ScreenType.values().
        configuration.items.forEachIndexed { index, type ->
            val selectable = screens[type]
                ?: throw NotImplementedError("$type is not implemented")
            bottomNavigationView.menu.add(
                0,
                type.ordinal,
                index,
                null,
            ).setIcon(selectable.viewType)
        }
        // The first selection after ignoreSelection is set is consumed without calling
        // navigator.a, and returning true keeps the item checked in both cases.
        bottomNavigationView.setOnItemSelectedListener { item ->
            if (ignoreSelection) {
                ignoreSelection = false
                return@setOnItemSelectedListener true
            }
            // Menu item ids are the screen type ordinals
            navigator.a(ScreenType.values()[item.itemId], null)
            return@setOnItemSelectedListener true
        }
        bottomNavigationView.setOnItemReselectedListener(p_2())

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setTitle(null)
            setDisplayShowTitleEnabled(true)
            show()
            setBackgroundDrawable(ColorDrawable(getColor(R.color.mocha_ma4)))
        }

        binding.toolbar.setTitleTextColor(getColor(R.color.mocha_ma5))

        // Removed again in onDestroy so the listener does not stay registered past this instance.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // Only on a fresh start; after recreation the fragment manager restores its fragments, so
        // only the bottom-nav selection is resynced.
        if (savedInstanceState == null) {
            // Get the default app screen
            navigator.a(configuration.defaultSelectedType, null)

            // Check if we have a specific screen
            if (intent.hasExtra("EXTRA_SCREEN_TYPE")) {
                // Handled after the default screen. The parameter is null when absent or when it
                // is not a PackItem.
                navigator.a(
                    intent.getSerializableExtra("EXTRA_SCREEN_TYPE") as ScreenType,
                    intent.getSerializableExtra("parameter") as? PackItem,
                )
                // Removing the extra stops a later read of this same intent from repeating the
                // request.
                intent.removeExtra("EXTRA_SCREEN_TYPE")
            }
        } else {
            syncBottomNavSelection()
        }

        val receiver: BroadcastReceiver? = StickerPackDownloadService.receiver
        lifecycle.addObserver(StickerDownloadObserver(ActivityCallback(this, 7)))

        MochaSdk.Adverts().adClickedListener.listeners.add(adClickListener)

        // These run as separate coroutines because collecting consent state in observeUpdates
        // suspends for as long as the scope lives, and would block anything after it.
        lifecycleScope.launch {
            observeStartup()
        }

        lifecycleScope.launch {
            observeUpdates()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)

        // The privacy item shows only once the consent form has been shown, and observeUpdates
        // invalidates the menu on each change so this check runs again.
        menu?.findItem(R.id.privacy_settings)?.isVisible =
            ((MochaSdk.Adverts().umpInteractor as UmpInteractorImpl).consentManager as UmpConsentManager)
                .consentState.isFormShown.value

        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        MochaSdk.Adverts().adClickedListener.listeners.remove(adClickListener)
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.privacy_settings -> {
                lifecycleScope.launch {
                    openPrivacySettings()
                }
            }
            // Returns true for every item, including ones matched by neither branch.
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        // Check if we are activated
        if (ActivationLauncher.getSettings().isActivated()) {
            ThemeRegistrar.callback?.invoke()
        } else {
            ActivationLauncher.launchActivity()
            // Finishing stops back navigation from returning to this screen while not activated.
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** The SDK's consent manager (UMP), as onCreateOptionsMenu reads it. */
    private val consentManager: UmpConsentManager
        get() = (MochaSdk.Adverts().umpInteractor as UmpInteractorImpl).consentManager as UmpConsentManager

    /** On start: refreshes the consent status, then shows the consent form if one is required. */
    private suspend fun observeStartup() {
        // The status refresh must finish before the form is loaded, since loading depends on
        // whether consent is required.
        consentManager.refreshConsentStatus(this, emptyList())
        consentManager.loadConsentForm(this)
    }

    /** Redraws the toolbar menu whenever the consent form has been shown (privacy settings item). */
    private suspend fun observeUpdates() {
        consentManager.consentState.isFormShown.collect { invalidateOptionsMenu() }
    }

    /** The privacy-settings item: shows the consent form again; its answer is the consent state. */
    private suspend fun openPrivacySettings() {
        consentManager.showPrivacyOptionsForm(this)
    }

    fun syncBottomNavSelection() {
        // The last fragment in the manager's list is treated as current; with no fragments,
        // nothing changes.
        val currentScreen = supportFragmentManager.fragments.lastOrNull() as? Fragment
        currentScreen?.let { current ->
            screens.entries.forEach { entry -> entry.value.showIn(current) }
            // Attempt to select the item
            screens.entries.firstOrNull { it.value.targetClass == current.javaClass }?.let {
                // Guarded because setting the already-selected id gives a reselect rather than a
                // selection event, which would leave ignoreSelection set and swallow the user's
                // next tap.
                if (bottomNavigationView.selectedItemId != it.key.ordinal) {
                    ignoreSelection = true
                    bottomNavigationView.selectedItemId = it.key.ordinal
                }
            }
        }
    }

    /**
     * Chrome for root screens: no up arrow, and the bottom nav is shown.
     */
    fun showRootChrome() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(true)
        }
        bottomNavigationView.visibility = View.VISIBLE
    }

    /**
     * Chrome for sub-screens: a title and an up arrow, handled by the android.R.id.home branch of
     * onOptionsItemSelected, with the bottom nav hidden as GONE so it takes no space.
     */
    fun showSubScreenChrome(title: String) {
        supportActionBar?.apply {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
        bottomNavigationView.visibility = View.GONE
    }
}
