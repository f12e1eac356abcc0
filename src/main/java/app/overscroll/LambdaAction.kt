/*
 * Bundles many unrelated small actions into one no-argument function: the constructor captures a
 * kind number and two values, and invoke casts those values to the types that kind expects and
 * runs the matching branch. Some branches return Unit after a side effect, while others return a
 * value such as a rectangle, a File, a ClipboardManager, a Boolean, a device class, a version
 * string or a network service. The caller must pair each kind with values of the right types,
 * because a mismatch fails at a cast when invoke runs. Kind 7 has its own constructor that orders
 * the two captured values for that branch.
 */
package app.overscroll

import android.app.UiModeManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityNodeInfo
import activationsuccess.ActivationSuccessFragment
import app.bidding.RequestInterceptor
import app.ime.bridge.InputHandler
import app.ime.bridge.LifecycleOwnerImpl
import app.links.LinkOpener
import app.settings.DebugSettings
import app.state.AppState
import app.stickers.StickerAdapter
import app.stickers.StickerPack
import app.support.SdkUtils
import app.toolbar.TooltipDismissRunnable
import app.vibes.GifAdItem
import app.vibes.animated.AnimatedAdBinder
import app.vibes.cards.AdCardBinder
import com.calsara.keyboard.DebugConfigActivity
import com.calsara.keyboard.EntryActivity
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.sdk.internal.SdkLocale
import com.qualeren.sdk.ml.internal.di.module.FrameworkModule
import com.qualeren.sdk.ml.internal.framework.network.ModelFileService
import com.qualeren.sdk.ml.internal.framework.network.NetworkConfig
import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView
import retrofit2.Retrofit
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small actions, chosen by [kind], on the captured [first] and [second] values.
 */
class LambdaAction(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {

    /**
     * Fixes kind 7 and swaps the arguments so the holder lands in first and the layout node in
     * second, which is the order the kind 7 branch casts them in.
     */
    constructor(node: androidx.compose.ui.node.a_2, holder: Ref.ObjectRef<Any?>) : this(7, holder, node)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val holder = first as Ref.ObjectRef<Any?>
            val node = second as OverscrollModifierNode
            // Stores the call's result in the shared holder so the caller can read it after invoke
            // returns; OverscrollModifierNode.S reads it this way.
            holder.element = s1.g_2.o(node, q1.e0_2.a)
            Unit
        }

        1 -> {
            // Returns the captured rectangle when there is one; otherwise it derives a value from
            // the size of the current coordinates, and yields null when there are no coordinates.
            val rect = first as c1.d_2?
            if (rect == null) {
                val coordinates = (second as c0.g_2).q0()
                if (coordinates != null) {
                    val size = um.i0_2.U(coordinates.n())
                    m5.j0_2.c(c1.c_2.b, size)
                } else null
            } else rect
        }

        2 -> {
            l0.r_2.b(first as l0.r_2, null, null)
            Unit
        }

        3 -> {
            val set = first as n0.d_2<*>
            val invalidation = second as l0.e0_2
            val values = set.b
            val size = set.a
            // Only the first a entries of the backing array are visited, so slots past the count
            // are never read.
            for (index in 0 until size) {
                val value = values[index] as Any
                (invalidation as l0.y_2).y(value)
            }
            Unit
        }

        4 -> {
            (first as a1.c_2).V.invoke(second as a1.d_2)
            Unit
        }

        5 -> {
            val holder = first as Ref.ObjectRef<Any?>
            val owner = second as b1.m_2
            // The owner's q0() result goes into the holder for the caller to read afterwards.
            holder.element = owner.q0()
            Unit
        }

        7 -> {
            val ref = first as Ref.ObjectRef<Any?>
            val layoutNode = second as androidx.compose.ui.node.a_2
            val nodes = layoutNode.b0
            // Visit every node of the chain carrying the semantics kind bit (8), delegates included,
            // and apply each one to the configuration held in ref.
            if ((nodes.e.d and 8) != 0) {
                // Walks the chain by following each node's e link until it reaches null.
                var node: x0.n_2? = nodes.d
                while (node != null) {
                    if ((node.c and 8) != 0) {
                        var combinedNode: x0.n_2? = node
                        var stack: n0.i_2<x0.n_2>? = null
                        while (combinedNode != null) {
                            // A node of this type either starts a fresh configuration, marked with
                            // c, when u() is true, or reuses the one already in ref; e0() sets b
                            // on it, and then the node writes into it through w.
                            if (combinedNode is s1.r1_2) {
                                if (combinedNode.u()) {
                                    val config = w1.h_2()
                                    ref.element = config
                                    config.c = true
                                }
                                if (combinedNode.e0()) (ref.element as w1.h_2).b = true
                                combinedNode.w(ref.element as w1.h_2)
                            } else if ((combinedNode.c and 8) != 0 && combinedNode is s1.o_2) {
                                // For a delegating node, scans its delegates through their f links
                                // and counts the ones that carry bit 8.
                                var childNode: x0.n_2? = combinedNode.U
                                var delegateNodeCount = 0
                                while (childNode != null) {
                                    if ((childNode.c and 8) != 0) {
                                        // With one match the walk descends straight into it; from
                                        // the second match on, the pending node and each new match
                                        // go onto a stack that starts with 16 slots, so two
                                        // matching delegates A and B leave both on the stack and
                                        // combinedNode null.
                                        delegateNodeCount++
                                        if (delegateNodeCount == 1) combinedNode =
                                            childNode
                                        else {
                                            if (stack == null) stack =
                                                n0.i_2(arrayOfNulls<x0.n_2>(16))
                                            if (combinedNode != null) {
                                                stack.b(combinedNode)
                                                combinedNode = null
                                            }
                                            stack.b(childNode)
                                        }
                                    }
                                    childNode = childNode.f
                                }
                                // A single matching delegate is visited next without touching the
                                // stack.
                                if (delegateNodeCount == 1) continue
                            }
                            // Otherwise the next node comes from the call given the stack, and the
                            // inner loop ends once that call returns null.
                            combinedNode = s1.g_2.e(stack)
                        }
                    }
                    node = node.e
                }
            }
            Unit
        }

        8 -> {
            val owner = first as s1.o0_2
            // Uses the placement scope from the owner's u.m when it exists, and falls back to
            // getPlacementScope on the object the helper returns.
            val placementScope = owner.a().u?.m
                ?: (s1.g_2.y(owner.a) as t1.w_2).getPlacementScope()
            val measureResult = second as s1.m0_2
            val layerBlock = measureResult.f0

            with(placementScope) {
                // Without a layer block the placeable is placed at the measured position; with
                // one, its own offset e is added to that position first.
                if (layerBlock == null) {
                    q1.f0_2.c(
                        owner.a(),
                        measureResult.g0,
                        measureResult.h0
                    )
                } else {
                    val placeable = owner.a()
                    val position = measureResult.g0
                    val offset = placeable.e
                    // Position and offset pack x in the high 32 bits and y in the low 32, so each
                    // half is added on its own: position (10, 20) plus offset (3, 4) gives (13,
                    // 24).
                    placeable.H(
                        kotlin.jvm.internal.k_2.a(
                            (position shr 32).toInt() + (offset shr 32).toInt(),
                            (position and 0xffffffffL).toInt() + (offset and 0xffffffffL).toInt()
                        ),
                        measureResult.h0,
                        layerBlock
                    )
                }
            }

            Unit
        }

        9 -> {
            val coordinator = first as s1.d1_2
            val canvas = second as d1.o_2
            coordinator.m0(canvas)
            Unit
        }

        10 -> {
            val scrollObservation = first as t1.m2_2
            val scrollX = scrollObservation.e
            val scrollY = scrollObservation.f
            val oldScrollX = scrollObservation.c
            val oldScrollY = scrollObservation.d
            // A delta exists only when both the current scroll value and the recorded one are
            // present; an old value of 100 and a current one of 140 give 40, which triggers the
            // update below.
            val scrollXDelta =
                if (scrollX != null && oldScrollX != null) (scrollX.a.invoke() as Number).toFloat() - oldScrollX else 0f
            val scrollYDelta =
                if (scrollY != null && oldScrollY != null) (scrollY.a.invoke() as Number).toFloat() - oldScrollY else 0f
            if (scrollXDelta != 0f || scrollYDelta != 0f) {
                val delegate = second as t1.o0_2
                val nodeId = delegate.K(scrollObservation.a)
                val focusedNode = delegate.x().get(delegate.S) as t1.n2_2?
                if (focusedNode != null) {
                    // Refreshes the screen bounds of the node at index S on the stored
                    // AccessibilityNodeInfo; an IllegalStateException here is ignored so the
                    // invalidation below still runs.
                    try {
                        val info: AccessibilityNodeInfo? = delegate.T
                        info?.setBoundsInScreen(delegate.p(focusedNode))
                    } catch (e: IllegalStateException) {
                    }
                }
                delegate.d.invalidate()
                // Scroll values are recorded per node id only when the node, its semantics node
                // and its layout node are all present.
                val scrolledNode = delegate.x().get(nodeId) as t1.n2_2?
                if (scrolledNode != null) {
                    val semanticsNode = scrolledNode.a
                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.c
                        if (layoutNode != null) {
                            if (scrollX != null) delegate.V.put(nodeId, scrollX)
                            if (scrollY != null) delegate.W.put(nodeId, scrollY)
                            delegate.G(layoutNode)
                        }
                    }
                }
            }

            // The recorded values are refreshed on every run, even when the delta is zero, so the
            // next delta is measured from the latest value.
            if (scrollX != null) scrollObservation.c = scrollX.a.invoke() as Float?
            if (scrollY != null) scrollObservation.d = scrollY.a.invoke() as Float?

            Unit
        }

        11 -> {
            val view = first as t1.a_2
            val listener = second as t1.s2_2
            view.removeOnAttachStateChangeListener(listener)
            Unit
        }

        12 -> {
            val wVar = first as androidx.lifecycle.w_2
            val observer = second as androidx.lifecycle.d0_2
            wVar.b(observer)
            Unit
        }

        13 -> {
            val context = first as Context
            val name = (second as u3.b_2).a
            val fileName = "$name.preferences_pb"
            // For a name of "settings" this yields filesDir/datastore/settings.preferences_pb
            // under the application context, so any context of the app maps to the same file.
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        14 -> {
            ud.l1_2.Z(
                gp.v0_2.a,
                (lp.p_2.a as hp.d_2).f,
                0,
                androidx.lifecycle.n_2(
                    first as androidx.lifecycle.n0_2,
                    second as androidx.lifecycle.s0_2,
                    null
                ),
                2
            )
            Unit
        }

        15 -> {
            val tracker = (first as r5.d_2).a
            val listener = second as r5.b_2
            // Removal and the emptiness check happen under the lock on tracker.c; d() runs only
            // when this call removed the last listener, and removing an absent listener changes
            // nothing.
            synchronized(tracker.c) {
                if (tracker.d.remove(listener) && tracker.d.isEmpty())
                    tracker.d()
            }
            Unit
        }

        16 -> {
            val value = first
            com.google.android.gms.internal.pal.a_2.C(value)
            com.google.android.gms.internal.pal.a_2.C(value)
            throw NullPointerException()
        }

        17 -> {
            val context = first as Context
            // The order of checks decides the result: the TV tests come first, then the tablet
            // hints, then a phone hint, then the phone radio type.
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            if (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                b9.c_2.TV
            } else {
                val packageManager = context.packageManager
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                    || packageManager.hasSystemFeature("com.google.android.tv")
                ) {
                    b9.c_2.TV
                } else {
                    val model = Build.MODEL.lowercase(Locale.US)
                    // The model is lower-cased with Locale.US so the checks do not depend on the
                    // device locale; "ABC-Tablet" becomes "abc-tablet" and counts as a tablet, as
                    // does any device whose smallest width is 800dp or more.
                    if (model.contains("tablet") || model.contains("sm-t")
                        || context.resources.configuration.smallestScreenWidthDp >= 800
                    ) {
                        b9.c_2.TABLET
                    } else if (model.contains("phone")) {
                        b9.c_2.MOBILE
                    } else {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                        // Devices with no phone radio become OTHER; every other device, including
                        // one where the telephony service is unavailable, is treated as MOBILE.
                        if (telephonyManager != null && telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                            b9.c_2.OTHER
                        } else {
                            b9.c_2.MOBILE
                        }
                    }
                }
            }
        }

        18 -> {
            val backoff = first as e9.a_2
            val latch = second as CountDownLatch
            // Grows the delay by a factor of 1.1 and caps it at t, so an m of 1000 becomes 1100
            // before the helper and the cap are applied; the latch then releases any thread
            // waiting on it.
            backoff.m =
                nh.e_2.r(backoff.m * 1.1).coerceAtMost(backoff.t)
            latch.countDown()
            Unit
        }

        19 -> {
            val activity = first as DebugConfigActivity
            val databaseName = second as String
            // The chosen configuration is stored first, then app state is reset, and the entry
            // screen starts after this activity finishes.
            DebugSettings.store(
                activity,
                SdkUtils.configFrom(databaseName)
            )
            AppState.reset(activity.applicationContext)
            activity.finish()
            val intent = Intent(activity, EntryActivity::class.java)
            activity.startActivity(intent)
            Unit
        }

        20 -> {
            val adapter = first as StickerAdapter
            val pack = second as StickerPack
            adapter.onPackClick.invoke(pack)
            Unit
        }

        21 -> {
            val extraUri = first as String?
            if (extraUri != null && extraUri.isNotBlank()) {
                val linkOpener = second as LinkOpener
                linkOpener.open(extraUri, true)
            }
            Unit
        }

        22 -> {
            // Registers the input handler's listener on the clipboard and returns the
            // ClipboardManager itself.
            val service = ((first as MochaIME).getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager).apply {
                addPrimaryClipChangedListener((second as InputHandler).clipChangedListener)
            }
            service
        }

        23 -> {
            var result = false
            // The result is true only when the observed value is true, state.a() holds and state.b
            // is false; every other combination gives false.
            if ((second as l0.g1_2<*>).value as Boolean) {
                val state = first as x.w0_2
                if (state.a() && !(state.b.value as Boolean)) result = true
            }
            result
        }

        24 -> {
            // Opens the link with ACTION_VIEW and then finishes the hosting activity.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(first as String))
            val fragment = second as ActivationSuccessFragment
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
            Unit
        }

        25 -> {
            val toolbar = first as ToolbarView
            val owner = toolbar.lifecycleOwner
            val tooltip = second as JalbedorTextTooltipToolbarView
            (owner as LifecycleOwnerImpl).remove(tooltip)
            toolbar.container.animate()
                .withEndAction(TooltipDismissRunnable(tooltip, 0))
                .translationX(0f)
            Unit
        }

        26 -> {
            val binder = first as AnimatedAdBinder
            val adItem = second as GifAdItem
            // The animator starts before the click callback is invoked with the ad item.
            binder.animator.start()
            binder.onAdClick.invoke(adItem)
            Unit
        }

        27 -> {
            val binder = first as AdCardBinder
            val adItemUiModel = second as GifAdItem
            binder.onAdClick.invoke(adItemUiModel)
            Unit
        }

        28 -> {
            // Builds an agent string shaped as package/version (Android; sdk; brand; model;
            // language) plus a fixed tag, for example a.b/1.2 (Android; 34; brand; model; en-US).
            val ctx = second as Context
            val packageInfo = ctx.packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_META_DATA
            )
            val packageName = ctx.packageName
            val version = packageInfo.versionName

            val sdkInt = Build.VERSION.SDK_INT
            val brand = Build.BRAND
            val model = Build.MODEL
            val language = SdkLocale.current().toLanguageTag()

            "$packageName/$version" +
                    " (Android; $sdkInt; $brand; $model; $language) com.qualeren.keyboard"
        }

        else -> {
            // Handles every kind not matched above by building a Retrofit service for model files
            // from the module's server config and the given interceptors.
            val networkConfig = NetworkConfig(
                (first as FrameworkModule).serverConfig,
                second as List<bq.v_2>
            )
            // The base URL is set on the config before the Retrofit builder reads it, so the
            // builder always gets this fixed value.
            networkConfig.serverBaseUrl = "https://models.example/"
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(networkConfig.serverBaseUrl)
            val clientBuilder = bq.a0_2()
            val unit = TimeUnit.SECONDS
            clientBuilder.b(unit)
            clientBuilder.c(unit)
            // The interceptor built from the config is added before the config's own interceptors,
            // which follow in list order.
            clientBuilder.a(RequestInterceptor(networkConfig))
            for (interceptor in networkConfig.interceptors as List<bq.v_2>) {
                clientBuilder.a(interceptor)
            }
            retrofitBuilder
                .client(bq.b0_2(clientBuilder))
                .build()
                .create(ModelFileService::class.java)
        }
    }
}
