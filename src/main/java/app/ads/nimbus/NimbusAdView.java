/*
 * Hosts an above-keyboard banner supplied by the SDK's advert controller inside a FrameLayout. The
 * constructor takes analytics from a static component. Each attach logs a "nimbus_request" event,
 * creates a new controller, collects its event channel in the view's main scope through
 * NimbusEventHandler, and asks the controller to show the banner in this view. Each detach swaps
 * the failure listener to OTHER, removes the children, destroys that controller and cancels the
 * scope's running coroutines. onAdSize turns the ad's dp size into minimum pixel dimensions.
 */
package app.ads.nimbus;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.dispatch.DispatchLambda;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.adverts.NimbusAdController;
import com.qualeren.sdk.internal.framework.database.AdEventsComponent;

import app.ads.inline.ViewLayoutListener;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;

import app.keyboard.session.AnalyticsEventSink;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

import app.links.AppLog;
import app.links.ForwarderHolder;
import app.links.UncaughtExceptionForwarder;

import ads.nimbus.AnalyticsHolder;

public final class NimbusAdView extends FrameLayout {
    /**
     * Stays null only in edit mode, because the constructor returns before setting it;
     * getAnalytics throws instead of returning null.
     */
    public AnalyticsHolder analytics;
    public Function1 adFailedListener;
    public String adRequestId;
    public NimbusAdController advertController;
    public final DispatchLambda advertCallbacks;
    public final MutableStateFlow adShownFlow;
    /**
     * MainScope runs its coroutines on the main thread; detach cancels only its children, so the
     * same scope still accepts a new collection on a later attach.
     */
    public final kotlinx.coroutines.CoroutineScope viewScope;

    public NimbusAdView(Context context) {
        super(context, null, 0);
        // Starts as NO_OP; onDetachedFromWindow replaces it with OTHER, so a listener set by a
        // caller lasts only until detach.
        this.adFailedListener = InputAction.Companion.getNO_OP();
        this.adRequestId = "";
        this.adShownFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.advertCallbacks = new DispatchLambda(this, 10);
        this.viewScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        Intrinsics.checkNotNullParameter(context, "context");
        // In edit mode, such as a layout preview, analytics is left unset, and onAttachedToWindow
        // returns early for the same reason.
        if (isInEditMode()) {
            return;
        }
        // The static component must be initialised before any such view is built outside edit
        // mode; otherwise construction throws UninitializedPropertyAccessException naming
        // nimbusPluginComponent.
        AdEventsComponent adEventsComponent = com.bumptech.glide.c_2.n_3;
        if (adEventsComponent != null) {
            this.analytics = new AnalyticsHolder((Analytics) adEventsComponent.tracker);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nimbusPluginComponent");
            throw null;
        }
    }

    public final Function1 getAdFailedListener() {
        return this.adFailedListener;
    }

    public final AnalyticsHolder getAnalytics() {
        AnalyticsHolder analyticsHolder = this.analytics;
        if (analyticsHolder != null) {
            return analyticsHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        // throwUninitializedPropertyAccessException always throws, so this line never runs; it
        // only ends the method for the compiler.
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        AnalyticsHolder analytics = getAnalytics();
        analytics.getClass();
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("nimbus_request", 0);
        ((AnalyticsEventSink) analytics.analytics).logEvent(analyticsEvent, false);
        // A new controller is made on every attach; the one from the previous attach was destroyed
        // on detach.
        NimbusAdController newAboveKeyboardAdvertController = MochaSdk.Adverts().newAboveKeyboardAdvertController();
        AppLog.logger.verbose("new advertController = " + newAboveKeyboardAdvertController.hashCode());
        kotlinx.coroutines.flow.MutableSharedFlow eventChannel = newAboveKeyboardAdvertController.eventChannel;
        // onEach passes every emitted event to NimbusEventHandler before it flows on; nothing
        // happens until launchIn starts collecting.
        kotlinx.coroutines.flow.Flow eventFlow = FlowKt.onEach(eventChannel, new NimbusEventHandler(this));
        kotlinx.coroutines.CoroutineScope scope = this.viewScope;
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Collect the advert events in the view scope, routing failures to the exception handler
        UncaughtExceptionForwarder exceptionHandler = ForwarderHolder.getForwarder();
        FlowKt.launchIn(eventFlow, kotlinx.coroutines.CoroutineScopeKt.plus(scope, exceptionHandler));
        newAboveKeyboardAdvertController.showBanner(this);
        // The field changes only after showBanner returns, and onDetachedFromWindow destroys
        // whichever controller it holds then.
        this.advertController = newAboveKeyboardAdvertController;
    }

    @Override
    public final void onDetachedFromWindow() {
        NimbusAdController currentController = this.advertController;
        // Logs 0 when no controller was ever created, for example after an edit-mode attach.
        AppLog.logger.debug("advertController[" + (currentController != null ? currentController.hashCode() : 0) + "] destroyed");
        this.adFailedListener = InputAction.Companion.getOTHER();
        removeAllViews();
        NimbusAdController controller = this.advertController;
        if (controller != null) {
            controller.destroy();
        }
        // Stops the event collection started in onAttachedToWindow; cancelling the scope itself
        // would make a later launchIn on it do nothing.
        kotlinx.coroutines.JobKt.cancelChildren(this.viewScope.getCoroutineContext(), null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onViewAdded(View view) {
        super.onViewAdded(view);
        AppLog.logger.verbose("onViewAdded " + view);
        if (view != null) {
            // Each added child gets its own new listener, so a child that is removed and added
            // again collects one more.
            view.addOnLayoutChangeListener(new ViewLayoutListener(this, 1));
        }
    }

    public final void setAdFailedListener(Function1 listener) {
        // Kotlin's non-null check, which throws on a null listener.
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.adFailedListener = listener;
    }

    public final void setAnalytics(AnalyticsHolder analyticsHolder) {
        Intrinsics.checkNotNullParameter(analyticsHolder, "<set-?>");
        this.analytics = analyticsHolder;
    }

    /**
     * Sizes the banner to the loaded ad's width and height, given in dp: the view grows to at least
     * that size.
     */
    public final void onAdSize(int width, int height) {
        // Example: an ad of 320 x 50 dp at density 2.75 gives Math.round(880.0) = 880 and
        // Math.round(137.5) = 138 pixels.
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(width * density));
        setMinimumHeight(Math.round(height * density));
        requestLayout();
    }
}
