/*
 * Bundles many unrelated zero-argument actions into one function object: the integer kind picks
 * the branch, and the three untyped slots first, second and third carry that branch's inputs,
 * which it casts to the types it expects. invoke is the entry point. Kinds 1, 2, 4, 7 and 8 go to
 * runAction and return Unit. Kinds 0, 3, 5, 9 and 10 compute and return a value inline, and kind
 * 11 and any unmatched kind go to collectCertificates. A slot whose runtime type does not match
 * its kind makes the branch throw ClassCastException, and every effect lands on the objects passed
 * in.
 */
package app.dispatch2

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.node.a_2
import activation.ActivationState
import ads.AdTracker
import ads.AdVerification
import anim.AnimatorTracker
import anim.RestartListener
import attach.DetachListener
import binding.CopyBinding
import bridge.PlayerBridge
import callbacks.PlayerReadyCallback
import certs.PeerHandshake
import checks.Guard
import codec.BaseDecoder
import codec.DecodeConfig
import codec.Decoder
import collection.NodeVector
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.android.material.datepicker.d_2
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.sdk.internal.framework.database.TimestampDao
import com.qualeren.sdk.shop.ShopSwitchFunction
import compat.ContextDrawables
import coords.Coordinates
import core.ReflectionError
import descriptors.ClassifierClass
import geometry.Bounds
import geometry.PackedOffset
import app.tooltip.EntryAction
import app.tooltip.TextViewHolder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.zip.ZipInputStream
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.ChildActions
import layout.Coordinator
import layout.LayoutDelegate
import layout.PassDelegate
import offsets.Offsets
import app.player.PlayerOptions
import org.json.JSONException
import platform.HostView
import platform.PoolListener
import reflection.ClassImpl
import reflection.JavaClasses
import reflection.SupertypeOwner
import relocation.RequesterNode
import request.DecodeRequest
import session.ContextKind
import session.CreativeKind
import session.TrackedSession
import settings.DecoderSettings
import support.Helpers
import tls.Endpoint
import tls.PinSet
import app.ime.bridge.ButtonsState
import app.ime.bridge.ToolbarItem
import types.TypeRef
import units.PackedSize
import youtube.PlayerChromeClient
import youtube.PlayerContainerView

class DispatchLambda : Lambda<Any?>, Function0<Any?> {

    /**
     * Fixed at construction; it selects the branch in invoke, runAction and collectCertificates
     * alike.
     */
    val kind: Int
    /**
     * The slots mean different things per kind and are only read through casts inside the chosen
     * branch; for example, in kind 5 first is the IntRef that receives the byte count.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /** Runs [action], then flashes the copy overlay of [binding]. */
    constructor(action: EntryAction, holder: TextViewHolder, binding: CopyBinding) : this(
        8, holder, binding, action
    )

    /**
     * Kind 11 reads first as the pin set, second as a certificate list and third as the host
     * string. Every other kind reads second as a handshake and third as an endpoint, and takes the
     * host from its URL.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(SSLPeerUnverifiedException::class)
    fun collectCertificates(): List<*> = when (kind) {
        11 -> {
            val auth = first as PinSet
            // When the pin set has a chain cleaner, its result replaces the raw list; without one,
            // the raw list passes through. Each element is then cast to X509Certificate, so a
            // non-X.509 entry throws.
            val list = auth.chainCleaner?.clean(third as String, second as List<Certificate>)
                ?: (second as List<Certificate>)
            list.map { it as X509Certificate }
        }
        else -> {
            val context = first as PinSet
            // This path requires a cleaner, and the !! throws NullPointerException when none is
            // set.
            val cleaner = context.chainCleaner!!
            val certificates = (second as PeerHandshake).peerCertificates()
            val sslSocket = third as Endpoint
            cleaner.clean(sslSocket.url.host, certificates)
        }
    }

    /**
     * JSONException can come from the origin lookup in kind 7, and IOException from closing the
     * raw resource stream there.
     */
    @Throws(IOException::class, JSONException::class)
    fun runAction() {
        when (kind) {
            // Places the children of the delegate's node. first is the pass delegate, second the
            // coordinator whose measure result does the placing, and third the parent layout
            // delegate.
            1 -> {
                val delegate = first as PassDelegate
                val parentDelegate = third as LayoutDelegate

                // Resets the shared place-order counter before any child is placed in this pass.
                delegate.layoutDelegate.nextPlaceOrder = 0
                val nodes: NodeVector = delegate.layoutDelegate.node.s()
                val size = nodes.size
                if (size > 0) {
                    var i = 0
                    val content = nodes.content
                    do {
                        // The !! requires every child to have a pass delegate; a child without one
                        // throws.
                        val place = (content[i] as a_2).c0.passDelegate!!
                        place.previousPlaceOrder = place.placeOrder
                        // MAX_VALUE marks the child as not yet placed in this pass, and the saved
                        // previous value lets the last loop tell whether placement assigned a new
                        // order.
                        place.placeOrder = Int.MAX_VALUE
                        if (place.placeState == 2) {
                            place.placeState = 3
                        }
                        i++
                    } while (i < size)
                }

                // Child owners are told BEFORE here and AFTER at the end, so the two calls bracket
                // the whole placement pass.
                delegate.forEachChildOwner(ChildActions.BEFORE)

                // While a lookahead exists, each child's lookahead pass gets placingForAlignment
                // copied in before placeChildren and reset to false after it, so the flag only
                // holds during placement.
                val lookahead = delegate.innerCoordinator().lookahead
                if (lookahead != null) {
                    val j = lookahead.placingForAlignment
                    val nodes2 = parentDelegate.node.l()
                    val count = nodes2.size
                    var i = 0
                    while (i < count) {
                        val modifier = (nodes2[i] as a_2).b0.outerCoordinator.lookaheadPass()
                        if (modifier != null) {
                            modifier.placingForAlignment = j
                        }
                        i++
                    }
                }

                val placer = second as Coordinator
                placer.measureResult().placeChildren()

                // The lookahead is read again rather than reused, so the reset follows what the
                // coordinator holds after placement.
                if (delegate.innerCoordinator().lookahead != null) {
                    val nodes3 = parentDelegate.node.l()
                    val size3 = nodes3.size
                    var i = 0
                    while (i < size3) {
                        val modifier = (nodes3[i] as a_2).b0.outerCoordinator.lookaheadPass()
                        if (modifier != null) {
                            modifier.placingForAlignment = false
                        }
                        i++
                    }
                }

                val nodes4: NodeVector = delegate.layoutDelegate.node.s()
                val count = nodes4.size
                if (count > 0) {
                    var i = 0
                    val content = nodes4.content
                    do {
                        val place = (content[i] as a_2).c0.passDelegate!!
                        val currentFocus = place.previousPlaceOrder
                        val focusState = place.placeOrder
                        // A child that had a real order and was not placed again gets
                        // onPlaceOrderCleared. For example, previous 3 with current MAX_VALUE
                        // triggers the call, but previous MAX_VALUE with current MAX_VALUE does
                        // not.
                        if (currentFocus != focusState && focusState == Int.MAX_VALUE) {
                            place.onPlaceOrderCleared()
                        }
                        i++
                    } while (i < count)
                }

                delegate.forEachChildOwner(ChildActions.AFTER)
            }

            // Undoes a pair of registrations: the detach listener is removed from the host, and
            // the pool listener from the host's pooling holder.
            2 -> {
                val host = first as HostView
                val filter = second as DetachListener
                val poolListener = third as PoolListener
                host.removeOnAttachStateChangeListener(filter)
                Helpers.poolingHolder(host).listeners.remove(poolListener)
            }

            // Applies one toolbar item's state to its button, with first as the toolbar, second as
            // the item and third as the button.
            4 -> {
                val toolbarView = first as ToolbarView
                val buttonState = second as ToolbarItem
                val button = third as ButtonView
                button.setHasNotification(buttonState.notificationCount > 0)
                button.setActivated(buttonState.active)
                button.setEnabled(!buttonState.disabled)
                if (toolbarView.mode == ButtonsState) {
                    button.visibility = 0
                }
                toolbarView.applyStyle(button, buttonState.style)
                // A disabled button is never clickable, and an enabled one loses clickability only
                // when active without showBack. For example, active with showBack false gives
                // false, and active with showBack true gives true.
                button.setClickable(!buttonState.disabled && (!buttonState.active || buttonState.showBack))
                // With showBack the item's own icon is replaced by the back icon, and the !!
                // requires that drawable lookup to succeed.
                if (buttonState.showBack) {
                    val context2: Context = toolbarView.binding.context
                    val drawable: Drawable = ContextDrawables.getDrawable(
                        context2, R.drawable.mocha_keyboard_toolbar_back_icon
                    )!!
                    button.setImageDrawable(drawable)
                } else {
                    button.setImageResource(buttonState.iconRes)
                }
            }

            // Configures the player web view and loads the bundled page. first is the container,
            // second the optional options, and third the ready callback, which is wrapped before
            // it becomes the listener.
            7 -> {
                val holder = first as PlayerContainerView
                val player = holder.`getYouTubePlayer$core_release`()
                val bridgeCallback = ShopSwitchFunction(third as PlayerReadyCallback, 3)
                var opts = second as PlayerOptions?
                player.listener = bridgeCallback
                // Null options fall back to the default set, whose text is injected into the page
                // and whose origin becomes the base URL.
                opts = opts ?: PlayerOptions.DEFAULT
                player.settings.javaScriptEnabled = true
                player.settings.mediaPlaybackRequiresUserGesture = false
                player.settings.cacheMode = 2
                // Exposes the bridge object to page scripts under this name, so the bundled HTML
                // must call it by the same name.
                player.addJavascriptInterface(PlayerBridge(player), "YouTubePlayerBridge")

                val html = run {
                    val input: InputStream = player.resources.openRawResource(R.raw.ayp_youtube_player)
                    val baos = StringBuilder()
                    try {
                        // Each line is re-joined with a newline, so the text ends with one. Any
                        // read failure becomes a RuntimeException, and the stream is closed either
                        // way.
                        input.bufferedReader(Charsets.UTF_8).forEachLine { baos.append(it).append("\n") }
                        baos.toString()
                    } catch (e: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    } finally {
                        input.close()
                    }
                }
                // The placeholder is replaced by the options' string form; if the page lacks the
                // placeholder, it loads unchanged.
                val newHtml = html.replace("<<injectedPlayerVars>>", opts.toString())

                // getString throws JSONException when the options carry no origin field.
                val origin = opts.json.getString("origin")

                player.loadDataWithBaseURL(origin, newHtml, "text/html", "utf-8", null)
                player.webChromeClient = PlayerChromeClient()
            }

            else -> {
                // Kind 8 and any other unmatched kind: runs the stored action first, then fades
                // the copy overlay in from fully transparent.
                val uta = first as TextViewHolder
                val binding = second as CopyBinding
                (third as Function0<*>).invoke()
                val origin: AnimatorTracker = uta.ignoreTranslation
                val view = binding.copyOverlay
                view.alpha = 0.0f
                val anim = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                anim.duration = 500L
                // With one repeat, the 500 ms animation plays two cycles, about 1000 ms in total,
                // before the listener's end handling runs.
                anim.repeatCount = 1
                anim.repeatMode = 2
                anim.addListener(RestartListener(origin, 2000L))
                anim.start()
                // The started animator is added to the holder's tracker so it can be reached from
                // there afterwards.
                origin.animators.add(anim)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Computes the rectangle to bring into view, with first as the node, second as its
        // coordinates and third as a bounds supplier. A null local rect makes the whole result
        // null.
        0 -> {
            val node = first as RelocationNode
            val rect: Bounds? = RelocationNode.localRect(node, second as Coordinates, third as () -> Bounds?)
            if (rect != null) {
                val requester = node.parent as RequesterNode
                // A zero packed size means the parent has not been placed yet, and this branch
                // rejects that rather than computing an offset from it.
                if (PackedSize.equal(requester.size, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val offset = requester.offsetOf(rect, requester.size)
                // The offset is negated on both axes, so an offset of (10, -4) moves the rect by
                // (-10, 4).
                rect.translate(Offsets.pack(-PackedOffset.x(offset), -PackedOffset.y(offset)))
            } else {
                null
            }
        }

        1 -> {
            runAction()
            Unit
        }

        2 -> {
            runAction()
            Unit
        }

        // HTML display creatives get a context built on the web view found in the host's root
        // view. Every other creative kind uses the verification script and the resource list from
        // third.
        3 -> {
            val tracker = first as AdTracker
            val configuration = tracker.configuration
            val context: d_2
            if (second as CreativeKind == CreativeKind.HTML_DISPLAY) {
                val partner: TimestampDao = AdVerification.partner
                val webView = tracker.host.rootView()?.findViewById<View>(R.id.nimbus_web_view) as WebView
                Guard.notNull(partner, "Partner is null")
                context = d_2(partner, webView, null, null, ContextKind.HTML)
            } else {
                val partner: TimestampDao = AdVerification.partner
                val script = AdVerification.scriptContent.value as String
                val resources = third as List<*>
                Guard.notNull(partner, "Partner is null")
                Guard.notNull(script, "OM SDK JS script content is null")
                Guard.notNull(resources, "VerificationScriptResources is null")
                context = d_2(partner, null, script, resources, ContextKind.NATIVE)
            }
            // Activation is checked only after the context is built, and the branch throws before
            // a session exists when activation is off.
            if (!ActivationState.current.isActive) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            TrackedSession(configuration, context)
        }

        4 -> {
            runAction()
            Unit
        }

        5 -> {
            val ref = first as Ref.IntRef
            // The count is stored in the shared IntRef as well as returned, so the caller sees it
            // in both places; -1 marks the end of the current zip entry.
            ref.element = (second as ZipInputStream).read(third as ByteArray)
            ref.element
        }

        7 -> {
            runAction()
            Unit
        }

        8 -> {
            runAction()
            Unit
        }

        // Resolves a supertype reference to its generic Java Type, with first as the reference,
        // second used only in error messages, and third as the owning class.
        9 -> {
            val classifier = (first as TypeRef).typeConstructor().declaration()
            if (classifier !is ClassifierClass) {
                throw ReflectionError("Supertype not a class: $classifier", 2)
            }
            val superClass = JavaClasses.toJavaClass(classifier)
                ?: throw ReflectionError("Unsupported superclass of ${second as SupertypeOwner}: $classifier", 2)
            val owner = third as ClassImpl
            val jClass = owner.jClass
            val genericSuperclass: Type
            if (jClass.superclass == superClass) {
                genericSuperclass = jClass.genericSuperclass
            } else {
                // interfaces and genericInterfaces share order, so the same index picks the
                // generic form. An index of -1 means the class neither extends nor implements it,
                // and that is reported as ReflectionError.
                val index = jClass.interfaces.indexOf(superClass)
                if (index < 0) {
                    throw ReflectionError("No superclass of ${second as SupertypeOwner} in Java reflection for $classifier", 2)
                }
                genericSuperclass = jClass.genericInterfaces[index]
            }
            genericSuperclass
        }

        10 -> {
            val decoder = first as Decoder
            val stream = second as ByteArrayInputStream
            // The casts require the request owner's settings and its config to be these concrete
            // types, and the decoder to be a BaseDecoder.
            val config = ((third as DecodeRequest).owner.settings as DecoderSettings).config as DecodeConfig
            (decoder as BaseDecoder).decode(stream, config)
        }

        // Kind 11 and every unlisted kind, such as 6, share collectCertificates, which then picks
        // its own branch by kind.
        11 -> collectCertificates()

        else -> collectCertificates()
    }
}
