/*
 * A horizontal LinearLayout that shows up to two AdMob native ads side by side, coloured from the
 * selected keyboard theme, and logs analytics for shown and clicked ads. On attach it starts
 * collecting the data source's ad flow, requests ads, and registers its ads listener and theme
 * listener. On detach, release undoes all of that. Each new ad batch replaces the previous views,
 * and is deferred to a WidthWaitLayoutListener while the view has no width yet. A touch on an ad
 * frame records that ad in lastTouchedAd, which adsListener later reads to build a button-tapped
 * event.
 */
package app.nativead

import analytics.AnalyticsHolder
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import ads.admob.AdLoaderManager
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di2.getLayoutInflater
import app.di2.roundToIntValue
import app.links.AppLog
import common.loggingExceptionHandler
import app.theme.ThemeProvider
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.aitype.android.theme.twcolorsoundskeyboard.databinding.JalbedorNativeAdViewBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.qualeren.sdk.internal.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import java.util.Locale

class AdmobNativeAdView(
    context: Context
) : LinearLayout(context, null, 0) {

    /**
     * These are assigned in init only outside edit mode, and attach-time setup is skipped in edit
     * mode as well.
     */
    lateinit var admobAdDataSource: AdLoaderManager
    lateinit var keyboardThemesRepo: ThemeProvider
    lateinit var admobAdViewFactory: AdImageLoader
    lateinit var admobAdViewThemer: AdmobViewThemer
    lateinit var analytics: AnalyticsHolder

    /**
     * release cancels only this scope's children, so the scope stays usable for the collector
     * launched on the next attach.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    init {
        orientation = HORIZONTAL
        if (!isInEditMode) {
            val app = admobPluginComponent
            admobAdDataSource = app.adDataSourceProvider.get()
            keyboardThemesRepo = app.keyboardThemesRepo
            admobAdViewFactory = AdImageLoader(
                AdmobViewThemer()
            )
            admobAdViewThemer = AdmobViewThemer()
            analytics = AnalyticsHolder(app.eventSink)
        }
    }

    /**
     * Rebuilt from the selected keyboard theme on every read, so each caller sees the current
     * colours without any caching.
     */
    private val currentTheme: AdmobViewTheme
        get() = keyboardThemesRepo.selectedTheme.theme.let { theme ->
            AdmobViewTheme(
                theme.keyboardBackgroundColor,
                theme.keyborderBackgroundColor,
                theme.noKeyborderTextColor
            )
        }

    /**
     * Recolours the existing ad frames in place: bind only looks up child views inside each
     * frame's adView, so nothing is inflated again.
     */
    fun applyTheme() {
        setBackgroundColor(currentTheme.listBackgroundColor)
        children
            .filter(NativeAdFilter.NATIVE_AD_CHECK)
            .forEach { view ->
                view as NativeAdFrame
                val theme = currentTheme
                val binding = JalbedorNativeAdViewBinding.bind(view.adView)
                binding.root.setBackgroundColor(theme.adBackgroundColor)
                binding.adHeadline.setTextColor(theme.textColor)
            }
    }

    /**
     * Cancels the ad collection first so no new batch can add views while the old ones are
     * destroyed, then unregisters both listeners and forgets the last touched ad.
     */
    fun release() {
        AppLog.logger.verbose("cleanup")
        scope.coroutineContext.cancelChildren()
        removeAds()
        keyboardThemesRepo.removeUpdateListener(themeListener)
        lastTouchedAd = null
        admobAdDataSource.listeners.remove(adsListener)
    }

    /**
     * Shows at most two ads side by side, sized from the current width.
     */
    fun addAds(ads: List<NativeAd>) {
        // Width is read once, so if it is still 0 every ad gets a negative width;
        // onNewAdsAvailable only calls this directly when width is positive.
        val rootWidth = width
        val nativeAdViews = ads.take(2).mapIndexed { index, ad ->
            val theme = currentTheme
            val binding = JalbedorNativeAdViewBinding.bind(
                getLayoutInflater(context).inflate(R.layout.jalbedor_native_ad_view, this, false)
            )

            val headline = ad.headline
            // Asset views are registered on the NativeAdView before setNativeAd is called further
            // down.
            binding.root.headlineView = binding.adHeadline
            binding.adHeadline.isVisible = !headline.isNullOrEmpty()
            binding.adHeadline.text = headline

            val icon = ad.icon
            val images = ad.images
            binding.root.iconView = binding.adIcon
            // Fall back to the first image when the ad has no icon
            val image = icon ?: images.firstOrNull()
            binding.adIcon.isVisible = image != null
            // A ready drawable is preferred over a URI and is loaded without disk caching. If the
            // image has neither, the icon stays visible but nothing is loaded into it.
            if (image?.drawable != null) {
                setImage(binding.adIcon) {
                    load(image.drawable).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                }
            } else if (image?.uri != null) {
                setImage(binding.adIcon) {
                    load(image.uri)
                }
            }

            val callToAction = ad.callToAction
            binding.root.callToActionView = binding.adCta
            binding.adCta.isVisible = !callToAction.isNullOrEmpty()
            // Locale.ROOT keeps the uppercasing independent of the device language, so "install"
            // always becomes "INSTALL".
            binding.adCta.text = callToAction?.uppercase(Locale.ROOT)

            binding.root.clipToOutline = true
            binding.root.outlineProvider = AdOutlineProvider()
            binding.root.setBackgroundColor(theme.adBackgroundColor)
            binding.adHeadline.setTextColor(theme.textColor)
            binding.root.setNativeAd(ad)

            val spacing = dpToPx(3)
            val halfSpacing = roundToIntValue(spacing / 2.0f)
            // Each ad takes half of the width left after three spacings. With 3 dp = 9 px and a
            // 1080 px root, the width is (1080 - 27) / 2 = 526.5 before rounding.
            binding.root.layoutParams = ViewGroup.MarginLayoutParams(
                roundToIntValue((rootWidth * 1.0f - 3 * spacing) / 2),
                dpToPx(46)
            ).apply {
                // Outer edges get a full spacing and the inner edges get a half spacing each, so
                // the gap between the two ads is about one spacing too, matching the three
                // spacings subtracted from the width.
                leftMargin = if (index == 0) spacing else halfSpacing
                rightMargin = if (index == 1) spacing else halfSpacing
                topMargin = spacing
                bottomMargin = spacing
            }

            // The line count is only known after layout. A one-line headline gets 4 dp margins
            // around the icon, metadata and headline; a wrapped headline gets 3 dp.
            binding.adHeadline.doOnLayout {
                val textMargin = if (binding.adHeadline.lineCount == 1) dpToPx(4) else dpToPx(3)
                binding.adIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = textMargin
                }
                binding.adMetadata.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = textMargin
                }
                binding.adHeadline.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = textMargin
                }
            }

            val adRoot = binding.root
            // The frame is what the child filters look for. On touch-down it records this ad and
            // its index, so a later click can be attributed to it.
            NativeAdFrame(context, null, 0).apply {
                actionHandler = NoOpAction.NO_OP
                onActionDown = { lastTouchedAd = NativeInfo(index, ad) }
                addView(adRoot)
            }
        }

        // Views are attached only after all frames are built.
        nativeAdViews.forEach { frame ->
            AppLog.logger.fatal("adding view $frame to root $this")
            addView(frame)
        }
        // The reported count is the size of the whole list passed in, not the number of frames
        // added.
        analytics.eventSink.log(
            AnalyticsEvent.buildScreenShownEvent(AnalyticsScreen.ADSCREEN_ADMOB, ads.size.toString()),
            false
        )
    }

    /**
     * Old ad views are always destroyed first. New ones are added now if the view has been
     * measured; otherwise WidthWaitLayoutListener receives this view and the batch and waits for a
     * global layout.
     */
    private fun onNewAdsAvailable(ads: List<NativeAd>) {
        AppLog.logger.info("onNewAdsAvailable ${ads.size}")
        ads.forEach { ad ->
            AppLog.logger.info("\t${ad.advertiser}, ${ad.headline}")
        }
        removeAds()
        if (width > 0) {
            addAds(ads)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(WidthWaitLayoutListener(this, ads))
        }
    }

    /**
     * Each ad view is destroyed before its frame is detached.
     */
    private fun removeAds() {
        AppLog.logger.verbose("removeAds")
        // Copied to a list first, since the views are removed while iterating
        children
            .filter(NativeAdFilter.NATIVE_AD_CHECK)
            .toList()
            .forEachIndexed { index, view ->
                view as NativeAdFrame
                AppLog.logger.verbose("destroying NativeAdView[$index] $view")
                view.adView.destroy()
                removeView(view)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog.logger.verbose("attached to window")
        if (!isInEditMode) {
            AppLog.logger.verbose("setup")
            // Each attach launches a fresh collector, and the previous one was cancelled by
            // release on detach. Collection starts before requestAds is called.
            admobAdDataSource.adsFlow
                .onEach(::onNewAdsAvailable)
                .launchIn(scope + loggingExceptionHandler())
            admobAdDataSource.requestAds()
            admobAdDataSource.listeners.add(adsListener)
            keyboardThemesRepo.addUpdateListener(themeListener)
            applyTheme()
        }
    }

    override fun onDetachedFromWindow() {
        AppLog.logger.verbose("detached from window")
        release()
        super.onDetachedFromWindow()
    }

    /**
     * Set on touch-down in a frame and cleared by release. If it is null when adsListener runs,
     * only a log line is written.
     */
    private var lastTouchedAd: NativeInfo? = null
    private val adsListener: () -> Unit = {
        val info = lastTouchedAd
        if (info != null) {
            val ad = info.ad
            AppLog.logger.fatal("ad clicked [${info.index}]=$ad ${ad.advertiser}, ${ad.headline}")
            // Uses the advertiser if it is non-empty, otherwise the headline, otherwise "". For
            // example, advertiser "" and headline "Sale" give "Sale".
            val name = ad.advertiser.orEmpty().ifEmpty { ad.headline } ?: ""
            val event = AnalyticsEvent.buildButtonTappedEvent(name, AnalyticsScreen.ADSCREEN_ADMOB, index = info.index)
            analytics.eventSink.log(event, false)
        } else {
            AppLog.logger.fatal("no info about last touched ad")
        }
    }
    /**
     * Kept as a field so that release removes the same instance that onAttachedToWindow added.
     */
    private val themeListener: () -> Unit = {
        applyTheme()
    }
}
