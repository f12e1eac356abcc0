package ads2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.i1_2;

import ads.admob.AdLoaderManager;
import app.ads.view.ActiveViewProvider;
import app.ads.view.LoadState;
import app.ime.bridge.ViewsHandler;
import app.links.AppLog;
import app.links.ExceptionHandlers;
import app.links.UncaughtExceptionForwarder;
import app.nativead.AdmobNativeAdView;

import com.qualeren.sdk.MochaSdkConfig;

import component.AdmobPluginComponent;

import jp.b0_2;
import jp.d1_2;
import jp.j_2;
import jp.q1_2;
import jp.y0_2;

import ud.l1_2;

import reflect.runtime.t1_2;

/**
 * Shows a native ad and mirrors the plugin's load state into status while shown.
 */
public final class AdView implements ActiveViewProvider {
    public AdmobNativeAdView adContainer;
    public final ViewsHandler host;
    public final Context context;
    public final MochaSdkConfig monetizationConfig;
    public final ListenerSet adClickedListener;
    public final lp.e_2 scope;
    public final i1_2 observer;
    public final q1_2 statusFlow;
    public final y0_2 status;
    /** The click callback that start adds; destroy removes this same instance. */
    public final AdClickReference clickCallback;

    public AdView(final ViewsHandler host, final Context context, final MochaSdkConfig monetizationConfig, final ListenerSet adClickedListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(monetizationConfig, "monetizationConfig");
        Intrinsics.checkNotNullParameter(adClickedListener, "adClickedListener");
        this.host = host;
        this.context = context;
        this.monetizationConfig = monetizationConfig;
        this.adClickedListener = adClickedListener;
        this.clickCallback = new AdClickReference(adClickedListener, 1);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.observer = new i1_2(this, 20);
        // status starts at INIT, and destroy resets it to INIT.
        this.statusFlow = d1_2.b(LoadState.INIT);
        this.status = new y0_2(this.statusFlow);
    }

    /**
     * The component is read from a static field. If it is unset, this throws rather than returning
     * null.
     */
    public static AdLoaderManager getAdmobPlugin() {
        final AdmobPluginComponent component = com.bumptech.glide.c_2.m;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
            throw null;
        }
        return (AdLoaderManager)((javax.inject.Provider)component.admobPluginProvider).get();
    }

    public final void onNetworkAvailable() {
        AppLog.logger.f("network available");
        getAdmobPlugin().load();
    }

    @Override
    public final void start() {
        AppLog.logger.d("onShown");
        final AdLoaderManager admobPlugin = getAdmobPlugin();
        admobPlugin.load();
        // The callbacks are registered on every start, and destroy unregisters the same
        // instances; the plugin's sets hold each of them once.
        admobPlugin.clickedCallbacks.add(this.clickCallback);
        admobPlugin.openedCallbacks.add(this.observer);
        // Collect the plugin's state flow in this view's scope
        final b0_2 stateFlow = kotlinx.coroutines.flow.FlowKt.onEach(admobPlugin.stateFlow, new AdStateCollector(this, null));
        final lp.e_2 scope = this.scope;
        Intrinsics.checkNotNullParameter(scope, "scope");
        final UncaughtExceptionForwarder uncaughtExceptionForwarder = ExceptionHandlers.create();
        // Collection of the plugin state runs in this view's scope, with the forwarder added to
        // that scope's context.
        l1_2.Z(new lp.e_2(scope.a.A(uncaughtExceptionForwarder)), null, 0, new j_2(stateFlow, null), 3);
    }

    @Override
    public final void prepare() {
        // getView returns null until this runs.
        this.adContainer = new AdmobNativeAdView(this.context);
    }

    @Override
    public final void destroy() {
        AppLog.logger.d("destroy");
        final AdmobNativeAdView adContainer = this.adContainer;
        // The container is released before its children are removed and the reference is dropped.
        if (adContainer != null) {
            adContainer.release();
        }
        final ViewGroup adContainer2 = this.adContainer;
        if (adContainer2 != null) {
            adContainer2.removeAllViews();
        }
        // After this, getView returns null until prepare runs again.
        this.adContainer = null;
        getAdmobPlugin().clickedCallbacks.remove(this.clickCallback);
        getAdmobPlugin().openedCallbacks.remove(this.observer);
        final LoadState init = LoadState.INIT;
        // The status goes back to INIT before the scope is torn down.
        this.statusFlow.l(init);
        t1_2.n(this.scope.a);
    }

    @Override
    public final y0_2 getStatus() {
        return this.status;
    }

    @Override
    public final View getView() {
        return (View)this.adContainer;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(AdView.class.getSimpleName());
        sb.append("[");
        // hashCode is not overridden here, so the number tells apart instances, not contents.
        sb.append(this.hashCode());
        sb.append("]");
        return sb.toString();
    }
}
