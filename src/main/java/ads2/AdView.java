/*
 * Supplies a native ad view and keeps its load status in step with a shared ad loader. prepare
 * must run first to create the container that getView returns. start asks the loader to load,
 * registers this view's click and opened callbacks, and collects the loader's state flow into
 * statusFlow through an AdStateCollector. destroy undoes start: it releases and empties the
 * container, unregisters the same callback instances and puts the status back to INIT. The loader
 * is looked up through getAdmobPlugin on each use and is not held here.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

import ads.admob.AdLoaderManager;
import app.ads.view.ActiveViewProvider;
import app.ads.view.LoadState;
import app.ime.bridge.ViewsHandler;
import app.links.AppLog;
import app.links.ForwarderHolder;
import app.links.UncaughtExceptionForwarder;
import app.nativead.AdmobNativeAdView;

import com.qualeren.sdk.MochaSdkConfig;

import bindings.RecentSearchesBinding;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import ud.l1_2;

import reflect.runtime.t1_2;

public final class AdView implements ActiveViewProvider {
    public AdmobNativeAdView adContainer;
    public final ViewsHandler host;
    public final Context context;
    public final MochaSdkConfig monetizationConfig;
    public final ListenerSet adClickedListener;
    /**
     * Main-thread scope for the state collection; start replaces it with a new MainScope whenever
     * it is no longer active, so this field can change between calls.
     */
    public CoroutineScope scope;
    public final AdOpenedObserver observer;
    /** The collector of the plugin state launched by the latest start. */
    private Job stateJob;
    public final MutableStateFlow<LoadState> statusFlow;
    /**
     * Read-only view of statusFlow handed out by getStatus; it starts at INIT and returns there on
     * destroy.
     */
    public final StateFlow<LoadState> status;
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
        this.observer = new AdOpenedObserver(this);
        this.statusFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LoadState.INIT);
        this.status = FlowKt.asStateFlow(this.statusFlow);
    }

    /**
     * Reads a static component on every call. If that component has not been set, this throws an
     * uninitialized-property exception naming admobPluginComponent, so start, destroy and
     * onNetworkAvailable all need it set first.
     */
    public static AdLoaderManager getAdmobPlugin() {
        final RecentSearchesBinding component = com.bumptech.glide.c_2.m;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("admobPluginComponent");
            throw null;
        }
        return (AdLoaderManager)((javax.inject.Provider)component.ninth).get();
    }

    public final void onNetworkAvailable() {
        AppLog.logger.info("network available");
        getAdmobPlugin().load();
    }

    @Override
    public final void start() {
        AppLog.logger.debug("onShown");
        final AdLoaderManager admobPlugin = getAdmobPlugin();
        admobPlugin.load();
        // The callbacks are registered on every start, and destroy unregisters the same
        // instances; the plugin's sets hold each of them once.
        admobPlugin.getClickedCallbacks().add(this.clickCallback);
        admobPlugin.getOpenedCallbacks().add(this.observer);
        // Collect the plugin's state flow in this view's scope
        final Flow stateFlow = kotlinx.coroutines.flow.FlowKt.onEach(admobPlugin.getStateFlow(), new AdStateCollector(this)::collect);
        // A collector launched in an inactive scope would be cancelled at once, so a fresh
        // MainScope is swapped in first; this lets start run again after destroy.
        if (!CoroutineScopeKt.isActive(this.scope)) {
            this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        }
        final CoroutineScope scope = this.scope;
        Intrinsics.checkNotNullParameter(scope, "scope");
        final UncaughtExceptionForwarder uncaughtExceptionForwarder = ForwarderHolder.getForwarder();
        // Cancelling the previous collector keeps one collection running when start is called more
        // than once.
        if (this.stateJob != null) {
            this.stateJob.cancel((CancellationException) null);
        }
        // The forwarder joins the scope's context for this collection only; the Job is kept so the
        // next start can cancel it.
        this.stateJob = FlowKt.launchIn(stateFlow, CoroutineScopeKt.plus(scope, uncaughtExceptionForwarder));
    }

    @Override
    public final void prepare() {
        this.adContainer = new AdmobNativeAdView(this.context);
    }

    @Override
    public final void destroy() {
        AppLog.logger.debug("destroy");
        final AdmobNativeAdView adContainer = this.adContainer;
        // The container is null before prepare and after destroy, and then both clean-up steps are
        // skipped.
        if (adContainer != null) {
            adContainer.release();
        }
        final ViewGroup adContainer2 = this.adContainer;
        if (adContainer2 != null) {
            adContainer2.removeAllViews();
        }
        // After this, getView returns null until prepare runs again.
        this.adContainer = null;
        getAdmobPlugin().getClickedCallbacks().remove(this.clickCallback);
        getAdmobPlugin().getOpenedCallbacks().remove(this.observer);
        // Observers of getStatus see INIT again once the ad is torn down.
        final LoadState init = LoadState.INIT;
        this.statusFlow.setValue(init);
        t1_2.n(this.scope.getCoroutineContext());
    }

    @Override
    public final StateFlow<LoadState> getStatus() {
        return this.status;
    }

    /** The status the strip sets from the ad loader's state (AdStateCollector). */
    public final MutableStateFlow<LoadState> getLoadState() {
        return this.statusFlow;
    }

    /** The keyboard's views handler, whose keyboard DelayedHideAction hides. */
    public final ViewsHandler getKeyboardViewManager() {
        return this.host;
    }

    @Override
    public final View getView() {
        // Null before prepare and after destroy.
        return (View)this.adContainer;
    }

    @Override
    public final String toString() {
        // Builds AdView[n], where n is the inherited default hashCode of this instance.
        final StringBuilder sb = new StringBuilder();
        sb.append(AdView.class.getSimpleName());
        sb.append("[");
        sb.append(this.hashCode());
        sb.append("]");
        return sb.toString();
    }
}
