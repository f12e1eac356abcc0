package app.ads.nimbus;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.dispatch.DispatchLambda;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.adverts.NimbusAdController;
import com.qualeren.sdk.internal.framework.database.RolloutAssignmentBuilder;

import app.ads.inline.ViewLayoutListener;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;

import app.keyboard.session.AnalyticsEventSink;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import qq.FlowOps;

import app.links.AppLog;
import app.links.ExceptionHandlerFactory;
import app.links.UncaughtExceptionForwarder;

import ads.nimbus.AnalyticsHolder;

/**
 * Hosts a banner advert. Every attach creates a new controller and every detach destroys it, and
 * advert events go to handleNimbusEvent.
 */
public final class NimbusAdView extends FrameLayout {
    public AnalyticsHolder analytics;
    public Function1 adFailedListener;
    public String adRequestId;
    public NimbusAdController advertController;
    public final DispatchLambda advertCallbacks;
    public final MutableStateFlow adShownFlow;
    public final lp.e_2 viewScope;

    public NimbusAdView(Context context) {
        super(context, null, 0);
        // The no-op failure listener applies until a caller sets one.
        this.adFailedListener = InputAction.NO_OP;
        this.adRequestId = "";
        this.adShownFlow = jp.d1_2.b(Boolean.FALSE);
        this.advertCallbacks = new DispatchLambda(this, 10);
        this.viewScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        Intrinsics.checkNotNullParameter(context, "context");
        // In edit mode the SDK and analytics setup is skipped. analytics stays unset there, and
        // getAnalytics would throw.
        if (isInEditMode()) {
            return;
        }
        // This component must be set before the view is constructed; otherwise the constructor
        // throws.
        RolloutAssignmentBuilder rolloutAssignmentBuilder = com.bumptech.glide.c_2.n_3;
        if (rolloutAssignmentBuilder != null) {
            this.analytics = new AnalyticsHolder((Analytics) rolloutAssignmentBuilder.metadataList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nimbusPluginComponent");
            throw null;
        }
    }

    public final Function1 getAdFailedListener() {
        return this.adFailedListener;
    }

    /**
     * Throws if analytics was never set, for example in edit mode.
     */
    public final AnalyticsHolder getAnalytics() {
        AnalyticsHolder analyticsHolder = this.analytics;
        if (analyticsHolder != null) {
            return analyticsHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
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
        // A request event is logged on every attach, before the controller exists.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("nimbus_request", 0);
        ((AnalyticsEventSink) analytics.analytics).logEvent(analyticsEvent, false);
        NimbusAdController newAboveKeyboardAdvertController = MochaSdk.Adverts().newAboveKeyboardAdvertController();
        AppLog.logger.internal("new advertController = " + newAboveKeyboardAdvertController.hashCode());
        jp.c1_2 eventChannel = newAboveKeyboardAdvertController.eventChannel;
        jp.b0_2 eventFlow = FlowOps.mapChannel(new FilterBindingComponent(2, this, NimbusAdView.class, "handleNimbusEvent", "handleNimbusEvent(Lcom/qualeren/sdk/adverts/NimbusAdvertEvent;)V", 4), eventChannel);
        lp.e_2 scope = this.viewScope;
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Collect the advert events in the view scope, routing failures to the exception handler
        UncaughtExceptionForwarder exceptionHandler = ExceptionHandlerFactory.create();
        ud.l1_2.Z(new lp.e_2(scope.a.plus(exceptionHandler)), null, 0, new jp.j_2(eventFlow, null), 3);
        // The controller is stored only after showBanner, and onDetachedFromWindow uses it to
        // destroy it.
        newAboveKeyboardAdvertController.showBanner(this);
        this.advertController = newAboveKeyboardAdvertController;
    }

    @Override
    public final void onDetachedFromWindow() {
        NimbusAdController currentController = this.advertController;
        // Logs 0 when no controller was ever attached.
        AppLog.logger.debug("advertController[" + (currentController != null ? currentController.hashCode() : 0) + "] destroyed");
        // After detach the caller's failure listener is swapped out, so late callbacks do not
        // reach it.
        this.adFailedListener = InputAction.OTHER;
        // Children are removed before the controller is destroyed.
        removeAllViews();
        NimbusAdController controller = this.advertController;
        if (controller != null) {
            controller.destroy();
        }
        xm.t1_2.n(this.viewScope.a);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onViewAdded(View view) {
        super.onViewAdded(view);
        AppLog.logger.internal("onViewAdded " + view);
        if (view != null) {
            // Each added child gets its own layout listener.
            view.addOnLayoutChangeListener(new ViewLayoutListener(this, 1));
        }
    }

    public final void setAdFailedListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.adFailedListener = listener;
    }

    public final void setAnalytics(AnalyticsHolder analyticsHolder) {
        Intrinsics.checkNotNullParameter(analyticsHolder, "<set-?>");
        this.analytics = analyticsHolder;
    }
}
