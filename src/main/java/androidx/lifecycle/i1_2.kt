/*
 * Packs many unrelated small callbacks into one zero-argument function object. The constructor
 * stores a case number in a and a captured object in b, and invoke chooses the work by that
 * number, casting b to the type that case expects. Cases that produce strings, booleans or ints go
 * through a(), b() and c(). Cases that only cause side effects go through invoke_2(), so invoke
 * returns Unit for them. The number and the object must match, because a mismatch fails with a
 * ClassCastException when invoked; numbers that invoke does not list fall to c(), which reads b as
 * a Pack unless the number is 19.
 */
package androidx.lifecycle

import app.activation.ActivationLauncher
import activationstore.StoredActivationState
import activationsuccess.ActivationSuccessFragment
import activationsuccess.ActivationSuccessPresenterImpl
import adrender.InlineAdRequest
import adsession.UuidDataTypesListener
import ads2.AdView
import app.analytics2.AnalyticsScreen
import analytics.EventCategory
import android.content.res.Configuration
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.datastore.CallbackAdapter
import com.adsbynimbus.render.mraid.Host
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesPresenterImpl
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.qualeren.sdk.Pack
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.compose.CollectDataViewModel
import app.compose.ConsentFragment
import emoji.vibes.EmojiScreenViewHandler
import app.shape.EventUtils
import experiments.VariantProvider
import app.dispatch.DispatchingFactory
import fileoperations.MoveFilesRequest
import fileoperations.PendingFileOperation
import io.files.FileStateCheck
import flags.FlagHolder
import app.home.HomeFragment
import home.HomePresenter
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipInputStream
import app.keyboard.KeyboardDragHandler
import keyed.KeyHolder
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import linkspanel.QuickLinksPanel
import logging.ReportCategory
import mraidmodel.Bounds
import mraidmodel.Dimensions
import mraidmodel.Orientation
import mraidmodel.Sizing
import omchecks.BitmapUtils
import omsdk.AdEvents
import prefs.openPrefs
import app.util.QuickLinksAdapter
import quicklinks.QuickLinksView
import socialembeds.TwitchController
import socialembeds.YoutubeController
import mivilor.MiviLorPresenter
import sqlite.HelperConfig
import sqlite.SqliteHelper
import stores.KeyedStore
import app.prefs.ListenerAdapter
import support.ViewModelLookup
import tracking.AnalyticsTracker
import useragent.UserAgentInfo
import app.vibes2.VibesGifsToolbarButton
import viewtasks.ViewTask
import app.factory.WallpaperFragment
import app.factory.WallpaperPresenter
import wallpaper.WallpapersFragment
import wallpaper.WallpapersViewModelHolder
import webclients.WebViewClientImpl

/**
 * Shared lambda body: [a] selects the case to run and [b] is the object captured for that case.
 */
class i1_2(o: Any, i: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Case selector, fixed at construction and matched by the when in every method.
     */
    @JvmField
    val a: Int = i

    /**
     * Captured target; the type it must have depends on a, so each branch casts it rather than the
     * field being typed.
     */
    @JvmField
    val b: Any = o

    /**
     * Reached from invoke for cases 9 and 18; case 18, and any other value, falls to the else
     * branch and expects a VariantProvider.
     */
    fun a(): String = when (a) {
        9 -> (b as UserAgentInfo).run {
            // Keeps only tabs and printable ASCII characters of the system user agent.
            val defaultUserAgent = System.getProperty("http.agent").orEmpty()
                .filter { it == '\t' || (it >= ' ' && it < '\u007f') }
            // If the property is absent, or filtering leaves only blanks, a user agent is built
            // from the app name and device fields instead.
            defaultUserAgent.ifBlank {
                val version = device.osVersion
                val model = device.model
                val buildId = device.buildId
                "Datadog/$appName (Linux; U; Android $version; $model Build/$buildId)"
            }
        }
        else -> {
            // The cast only checks the type of b; the result is the constant control whatever
            // state the provider holds.
            b as VariantProvider
            "control"
        }
    }

    /**
     * Reached from invoke for cases 6, 7 and 8; case 8, and any other unlisted value, reads b as a
     * FlagHolder.
     */
    fun b(): Boolean = when (a) {
        // Case 6 moves each entry of src into a file of the same name under dest. A null listing
        // counts as empty, so the result is true. all() stops at the first entry whose call
        // returns false, which leaves the later entries where they are.
        6 -> (b as MoveFilesRequest).let {
            val srcDir = it.src
            val destDir = it.dest
            val reporter = it.ops.reporter
            // When the first check on src fails, the failure is reported at DEBUG to maintainers
            // only; the later failures are reported at WARN to both maintainer and telemetry.
            if (!c_2.L(srcDir)) {
                d_2.G0(
                    reporter,
                    Log.DEBUG,
                    ReportCategory.MAINTAINER,
                    "Unable to move files; source directory does not exist: %s".format(
                        Locale.US,
                        srcDir.path
                    )
                )
                false
            } else if (c_2.I0(srcDir, false, FileStateCheck.isDirectory) as Boolean) {
                // The destination has two failure paths. When its first check fails, a second call
                // must succeed or the method returns false. When that first check passes, the
                // directory-state check must also hold.
                if (!c_2.L(destDir)) {
                    if (!c_2.x0(destDir)) {
                        d_2.H0(
                            reporter,
                            Log.WARN,
                            listOf(ReportCategory.MAINTAINER, ReportCategory.TELEMETRY),
                            "Unable to move files; could not create directory: %s".format(
                                Locale.US,
                                destDir.path
                            )
                        )
                        return false
                    }
                } else if (!(c_2.I0(destDir, false, FileStateCheck.isDirectory) as Boolean)) {
                    d_2.H0(
                        reporter,
                        Log.WARN,
                        listOf(ReportCategory.MAINTAINER, ReportCategory.TELEMETRY),
                        "Unable to move files; file is not a directory: %s".format(
                            Locale.US,
                            destDir.path
                        )
                    )
                    return false
                }
                (c_2.I0(srcDir, null, FileStateCheck.listFiles) as Array<File>? ?: emptyArray()).all { file ->
                    c_2.I0(file, false, CallbackAdapter(File(destDir, file.name), 4)) as Boolean
                }
            } else {
                d_2.H0(
                    reporter,
                    Log.WARN,
                    listOf(ReportCategory.MAINTAINER, ReportCategory.TELEMETRY),
                    "Unable to move files; file is not a directory: %s".format(
                        Locale.US,
                        srcDir.path
                    )
                )
                false
            }
        }
        // Case 7 passes the stored input to the stored operation and returns its Boolean
        // unchanged.
        7 -> (b as PendingFileOperation).let { it.operation.perform(it.input) }
        else -> (b as FlagHolder).flag.get()
    }

    /**
     * Reached from invoke for 19 and for every number that invoke does not match; only 19 reads
     * the drag handler, and all other numbers expect a Pack.
     */
    fun c(): Int = when (a) {
        19 -> (b as KeyboardDragHandler).view.let {
            // getDimensionPixelSize returns the dimension already converted to whole pixels for
            // the current density.
            it.resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
        }
        else -> (b as Pack).let { pack ->
            // A numeric prefix before '*' in the pack id gives its order.
            val starIndex = pack.id.indexOf('*')
            // Example: id 12*foo gives prefix 12 and order 12. An id such as abc*foo, or one
            // starting with '*' (empty prefix), fails to parse and sorts last at Int.MAX_VALUE, as
            // does an id with no star.
            if (starIndex > -1) {
                val prefix = pack.id.substring(0, starIndex)
                try {
                    // toInt throws NumberFormatException for prefixes that are not numeric or are
                    // out of range; the catch sends those packs to the fallback below.
                    return prefix.toInt()
                } catch (e: Exception) {
                }
            }
            Int.MAX_VALUE
        }
    }

    override fun invoke(): Any? = when (a) {
        0 -> {
            // Case 0 asks the lookup for the owner's saved-state holder under a fixed string key,
            // so every call for one owner requests the same entry.
            val viewModelStoreOwner = b as u1_2
            ViewModelLookup(
                viewModelStoreOwner,
                DispatchingFactory(0)
            ).get(
                SavedStateHandlesVM::class.java,
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as SavedStateHandlesVM
        }
        // Case 1 reads the holder's key and looks it up in the holder's store, which must be a
        // KeyedStore.
        1 -> (b as KeyHolder).let { holder ->
            val key = holder.key
            (holder.store as KeyedStore).lookup(key)
        }
        2 -> (b as HelperConfig).run {
            // A named database with the no-backup flag set is opened by absolute path under the
            // no-backup files directory. An unnamed one, or one without the flag, passes the raw
            // name through, so a null name reaches the helper unchanged.
            val helper: SQLiteOpenHelper = if (name != null && useNoBackupDirectory) {
                val file = File(context.noBackupFilesDir, name)
                SqliteHelper(
                    context,
                    file.absolutePath,
                    ListenerAdapter(null, 15),
                    callback,
                    allowDataLossOnRecovery
                )
            } else {
                SqliteHelper(
                    context,
                    name,
                    ListenerAdapter(null, 15),
                    callback,
                    allowDataLossOnRecovery
                )
            }
            // Write-ahead logging is configured on the helper before it is returned to the caller.
            helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
            helper
        }
        // Case 3 builds the MRAID host state for an ad container. Each size is turned from pixels
        // into density-independent units by dividing by density and rounding. Example: a root of
        // 1080 by 2340 pixels at density 2.625 gives 411 by 891.
        3 -> (b as InlineAdRequest).let { request ->
            val placement = when (request.ad.isInterstitial) {
                true -> "interstitial"
                else -> "inline"
            }
            val adView = request.adContainer
            val rootMetrics = adView.resources.displayMetrics
            val rootWidth = (adView.rootView.width / rootMetrics.density).roundToInt()
            val rootHeight = (adView.rootView.height / rootMetrics.density).roundToInt()
            val winBounds = Dimensions(rootWidth, rootHeight)
            val adViewSize = run {
                val metrics = adView.resources.displayMetrics
                val width = (adView.width / metrics.density).roundToInt()
                val height = (adView.height / metrics.density).roundToInt()
                // Position uses left and top, which are relative to the parent view and not to the
                // screen.
                val x = (adView.left / metrics.density).roundToInt()
                val y = (adView.top / metrics.density).roundToInt()
                Bounds(width, height, x, y)
            }
            val visibleRect = Rect()
            // Because && short-circuits, getGlobalVisibleRect is only called when the container
            // reports that it is showing.
            val isVisible = adView.isShowing && adView.getGlobalVisibleRect(visibleRect)
            // Every orientation other than landscape, including undefined, is reported as
            // portrait.
            val orientation = when (adView.context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                else -> "portrait"
            }.let { Orientation(it) }
            val displayMetrics = adView.resources.displayMetrics
            // Maximum size is the whole display in dp, while the window bounds come from the root
            // view's laid-out size, which is zero before layout.
            val maxSize = Dimensions(
                (displayMetrics.widthPixels / displayMetrics.density).roundToInt(),
                (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
            )
            // True exactly when the placement is interstitial; it is passed as the third Sizing
            // value.
            val category = placement == "interstitial"
            // The ad view bounds are passed twice, once after the orientation and again after the
            // two nulls; the state starts at loading and inline video is declared supported.
            Host(
                orientation,
                adViewSize,
                isVisible,
                placement,
                winBounds,
                maxSize,
                null,
                null,
                adViewSize,
                "loading",
                Sizing(rootWidth, rootHeight, category),
                mapOf("inlineVideo" to true),
                "3.0"
            )
        }
        // Case 4 gives a session its single event object. A second call on the same session throws
        // before registering again, so registration and assignment happen once.
        4 -> {
            val session = (b as UuidDataTypesListener).session
            if (session.state.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            BitmapUtils.register(session)
            AdEvents(session).also { session.state.adEvents = it }
        }
        5, 10, 12, 13, 16, 17, 20, 21, 24, 25 -> invoke_2()
        6, 7, 8 -> b()
        9, 18 -> a()
        // Cases 11, 14 and 15 take a value from the fragment's presenter provider and cast it to
        // the presenter type expected for that screen.
        11 -> (b as HomeFragment).presenterProvider
            .get() as HomePresenter
        14 -> (b as WallpaperFragment).presenterProvider.get() as WallpaperPresenter
        15 -> (b as WallpapersFragment).presenterProvider
            .get() as WallpapersViewModelHolder
        19 -> c()
        22 -> (b as QuickLinksView).let {
            QuickLinksAdapter(CallbackAdapter(it, 19))
        }
        // Case 23 moves the zip stream to its next entry and returns null once no entries remain.
        23 -> (b as ZipInputStream).nextEntry
        26 -> (b as MiviLorPresenter).context.openPrefs("mocha_social_hub_prefs")
        // Case 27 builds a WebView with JavaScript enabled, the controller's client and a
        // generated id, which cannot clash with ids assigned from resources.
        27 -> (b as TwitchController).let { twitch ->
            WebView(twitch.context).apply {
                webViewClient = WebViewClientImpl(twitch, 1)
                settings.javaScriptEnabled = true
                id = View.generateViewId()
            }
        }
        // Case 28 inflates the player layout without a parent and replaces the client of the
        // WebView at the first child of the first child. The layout's nesting must keep that
        // WebView at that position or the casts fail.
        28 -> (b as YoutubeController).let { youtube ->
            val group: ViewGroup = LayoutInflater.from(youtube.context).inflate(
                R.layout.mocha_social_hub_youtube,
                null
            ) as YouTubePlayerView
            (group.getChildAt(0) as ViewGroup).let { it.getChildAt(0) as WebView }.webViewClient =
                WebViewClientImpl(youtube, 2)
            group
        }
        else -> c()
    }

    /**
     * Side-effect cases routed from invoke; the else branch covers 25 and expects a
     * VibesGifsToolbarButton.
     */
    fun invoke_2() {
        when (a) {
            // Case 5 lowers the latch count by one, which releases the waiting threads once the
            // count reaches zero.
            5 -> (b as CountDownLatch).countDown()
            // Finishes this activity and those below it in the task that share its affinity.
            10 -> (b as MainAppActivity).finishAffinity()
            12 -> (b as ThemesFragment).let {
                (it.presenter as ThemesPresenterImpl).themeChangeInProgress = false
            }
            13 -> (b as ThemesPresenterImpl).refresh()
            // Case 16 records the consent answer. Data collection counts as accepted only when the
            // third-party check passes and its toggle is on, while sharing follows its own toggle
            // alone.
            16 -> (b as ConsentFragment).let { fragment ->
                val presenter = fragment.presenter as CollectDataViewModel
                val dataCollectionAccepted =
                    presenter.thirdPartyCheck() && presenter.state.value.dataCollectionAllowed
                val sharingAccepted = presenter.state.value.thirdPartySharingAllowed
                val preferences = presenter.preferences.sharedPreferences
                // Each flag is written with its own asynchronous apply, and the asked flag is
                // stored even when both answers are false.
                preferences.edit().putBoolean("asked_about_data_collection", true).apply()
                preferences.edit().putBoolean("user_accepted_data_collection", dataCollectionAccepted).apply()
                preferences.edit().putBoolean("user_accepted_third_party_data_sharing", sharingAccepted).apply()
                // Example: collection accepted and sharing declined gives share 1 and 3rdp 0 in
                // the payload.
                val jsonString = "{\"share\":%d,\"3rdp\":%d}".format(
                    if (dataCollectionAccepted) 1 else 0, if (sharingAccepted) 1 else 0
                )
                val event = EventUtils.buildButtonTappedEventWithDefaults(
                    EventCategory.DATA_CONSENT,
                    "continue",
                    AnalyticsScreen.DATA_CONSENT,
                    jsonString,
                    null,
                    8
                )
                val analytics = presenter.analytics as AnalyticsTracker
                // The same payload is sent twice, once inside the button event and once as the
                // value passed with the data_consent name.
                analytics.track(event, false)
                analytics.trackWithParam("data_consent", jsonString)
                // With no listener, consent is saved and tracked but no navigation follows.
                // Otherwise an already activated state finishes the activity, and any other state
                // moves on to the next activation step.
                when (val listener = fragment.listener) {
                    null -> {}
                    else -> {
                        val activity = listener as ActivationActivity
                        if ((activity.state as StoredActivationState).isActivated()) {
                            activity.navigation.activity.finish()
                        } else {
                            activity.navigation.navigateToCorrectNextActivationStep()
                        }
                    }
                }
            }
            // Case 17 runs the stored activation config with the presenter's activity when there
            // is one; without it, the navigator's activity is finished.
            17 -> (b as ActivationSuccessFragment).let {
                (it.presenter as ActivationSuccessPresenterImpl).let { presenter ->
                    val config = ActivationLauncher.activationState?.config
                    if (config != null) {
                        config(presenter.activity)
                    } else {
                        presenter.navigator.activity.finish()
                    }
                }
            }
            // Hiding runs as a coroutine in the view's scope and is not awaited here, so a
            // cancelled scope skips it.
            20 -> (b as AdView).let {
                it.scope.launch { it.hide() }
            }
            21 -> (b as QuickLinksPanel).let {
                QuickLinksPanel.INITIAL_STATE
                it.updateThemeColors()
            }
            // The preview task is posted to the list's queue, so it runs later on the UI thread
            // rather than during this call.
            24 -> (b as EmojiScreenViewHandler).contentPreviewList.let {
                it.post(ViewTask(it, 11))
            }
            else -> (b as VibesGifsToolbarButton).run {
                mainScope.launch { log() }
            }
        }
    }
}
