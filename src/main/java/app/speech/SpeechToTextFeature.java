/*
 * Toolbar button that opens a speech-to-text screen on the keyboard and enables itself only for
 * certain keyboard ids. A press builds a fresh screen object, wires its dependency graph by hand
 * through cached providers, pushes it on the navigator's stack and hooks it to text and key
 * callbacks. It then either starts listening when microphone permission is held, or launches a
 * permission activity and waits for the result on a shared flow. Lifecycle start launches a
 * collector of keyboard id changes in a main-thread scope, and stop cancels that scope's children,
 * so the collector runs only between start and stop.
 */
package app.speech;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import app.analytics2.Analytics;
import app.datastore.FlowWrapper;
import app.di2.ComponentHolder;
import app.di2.DaggerAppComponent;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.MochaKeysHandler;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.AdvertHost;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;
import app.ime.bridge.ViewsHandler;
import app.injection2.DoubleCheck;
import app.injection2.InstanceFactory;
import app.injection2.Provider2;
import app.links.AppLog;
import app.links.ForwarderHolder;
import app.links.UncaughtExceptionForwarder;
import app.theme.ThemeProvider;
import kotlin.collections.CollectionsKt;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.events.internal.data.EventsDependencyFactory;
import com.jalbedor.permissions.PermissionsActivity;
import app.newsfeed.ServiceProvider;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.Flow;
import flows.ReceiveFlow;
import holder.GraphHolder;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import permissions.PermissionsModule;
import permissions.PermissionRequest;
import kotlinx.coroutines.CoroutineScope;
import setup.ComponentBuilder;
import speechgraph.SpeechGraph;
import util.CollectionUtils;
import speech.KeyPressedRef;
import speech.PermissionGrantedAction;
import speech.SessionAnalytics;
import speech.SpeechMessageSentRef;
import speech.SpeechRecognitionListener;
import speech.SpeechConstants;
import speech.SpeechRecognizerRecorder;
import speech.SpeechToTextProcessor;
import java.util.ArrayList;

public final class SpeechToTextFeature extends ToolbarItem implements LifecycleListener {
    public final Context context;
    public final CatalogSource editor;
    public final LifecycleOwner lifecycleOwner;
    public final KeysHandler keysHandler;
    public final KeyboardNavigator navigator;
    public final ViewsHandler viewsHandler;
    /**
     * Main-thread scope shared by the keyboard-id collector; stop cancels its children but not the
     * scope itself, so a later start can launch again.
     */
    public final CoroutineScope scope;

    /**
     * All six arguments are null-checked before use; the lifecycle owner must be a
     * LifecycleOwnerImpl or the cast when this button registers itself throws.
     */
    public SpeechToTextFeature(Context context2, CatalogSource catalogSource, KeysHandler keysHandler2, LifecycleOwner lifecycleOwner2, KeyboardNavigator keyboardNavigator, ViewsHandler viewsHandler2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner2, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(catalogSource, "editor");
        Intrinsics.checkNotNullParameter(viewsHandler2, "viewsHandler");
        Intrinsics.checkNotNullParameter(keysHandler2, "keysHandler");
        Intrinsics.checkNotNullParameter(keyboardNavigator, "navigator");
        this.context = context2;
        this.lifecycleOwner = lifecycleOwner2;
        this.editor = catalogSource;
        this.viewsHandler = viewsHandler2;
        this.keysHandler = keysHandler2;
        this.navigator = keyboardNavigator;
        this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.title = "microphone";
        setLabelRes(R.string.button_speech_to_text_title);
        setIconRes(R.drawable.jalbedor_speech_to_text_toolbar_button);
        ((LifecycleOwnerImpl) lifecycleOwner2).addLifecycleListener(this);
    }

    @Override
    public final void performAction() {
        Context context2 = this.context;
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        CatalogSource catalogSource = this.editor;
        ViewsHandler viewsHandler2 = this.viewsHandler;
        KeyboardNavigator keyboardNavigator = this.navigator;
        KeysHandler keysHandler2 = this.keysHandler;
        // A new screen is made on every press, so each tap also builds a new dependency graph
        // below.
        speech.SpeechToTextFeature screen = new speech.SpeechToTextFeature(context2, catalogSource, keysHandler2, lifecycleOwner2, keyboardNavigator, viewsHandler2);
        AppLog.logger.verbose("start");
        // The app component must be set before any press; if either read finds it null, the method
        // ends in an uninitialized-property exception instead of opening the screen.
        DaggerAppComponent daggerAppComponent = ComponentHolder.component;
        if (daggerAppComponent != null) {
            ThemeProvider diHelper = daggerAppComponent.provideDiHelper();
            DaggerAppComponent daggerAppComponent2 = ComponentHolder.component;
            if (daggerAppComponent2 != null) {
                Analytics provideKeyboardAnalytics = daggerAppComponent2.provideKeyboardAnalytics();
                Context context3 = screen.context;
                Intrinsics.checkNotNullParameter(context3, "context");
                Intrinsics.checkNotNullParameter(diHelper, "keyboardThemesRepo");
                CatalogSource catalogSource2 = screen.editor;
                Intrinsics.checkNotNullParameter(catalogSource2, "editor");
                Intrinsics.checkNotNullParameter(provideKeyboardAnalytics, "analytics");
                KeyboardNavigator keyboardNavigator2 = screen.navigator;
                Intrinsics.checkNotNullParameter(keyboardNavigator2, "navigator");
                KeysHandler keysHandler3 = screen.keysHandler;
                Intrinsics.checkNotNullParameter(keysHandler3, "keysHandler");
                ComponentBuilder componentBuilder = new ComponentBuilder();
                componentBuilder.context = context3;
                componentBuilder.keyboardThemesRepo = diHelper;
                componentBuilder.editor = catalogSource2;
                componentBuilder.analytics = provideKeyboardAnalytics;
                componentBuilder.navigator = keyboardNavigator2;
                componentBuilder.keysHandler = keysHandler3;
                // The builder requires navigator and keys handler to be set and throws if either
                // is null; the other fields are then read back with casts.
                dagger.internal.Preconditions.checkBuilderRequirement((KeyboardNavigator) componentBuilder.navigator, KeyboardNavigator.class);
                dagger.internal.Preconditions.checkBuilderRequirement((KeysHandler) componentBuilder.keysHandler, KeysHandler.class);
                Context builderContext = (Context) componentBuilder.context;
                ThemeProvider builderThemes = (ThemeProvider) componentBuilder.keyboardThemesRepo;
                CatalogSource builderEditor = (CatalogSource) componentBuilder.editor;
                Analytics builderAnalytics = (Analytics) componentBuilder.analytics;
                // Wires up the speech-to-text dependency graph by hand.
                SpeechGraph speechGraph = new SpeechGraph();
                // The graph keeps a reference to itself.
                speechGraph.graph = speechGraph;
                speechGraph.keyboardThemesRepo = builderThemes;
                InstanceFactory editorFactory = InstanceFactory.of(builderEditor);
                speechGraph.editorProvider = editorFactory;
                // DoubleCheck wraps a factory so its object is created once and then reused for
                // the life of this graph.
                speechGraph.editorDependencyProvider = DoubleCheck.doubleCheck(new EventsDependencyFactory(editorFactory, 16));
                InstanceFactory contextFactory = InstanceFactory.of(builderContext);
                speechGraph.contextProvider = contextFactory;
                speechGraph.contextDependencyProvider = DoubleCheck.doubleCheck(new EventsDependencyFactory(contextFactory, 17));
                Provider2 listenerProvider = DoubleCheck.doubleCheck(SpeechConstants.defaultConfig);
                speechGraph.speechListenerProvider = listenerProvider;
                Provider2 editorDependency = (Provider2) speechGraph.editorDependencyProvider;
                Provider2 contextDependency = (Provider2) speechGraph.contextDependencyProvider;
                // The recorder is built from the cached editor and context dependencies plus the
                // cached listener provider.
                speechGraph.speechRecorderProvider = DoubleCheck.doubleCheck(new ServiceProvider(editorDependency, contextDependency, listenerProvider, 20));
                InstanceFactory analyticsFactory = InstanceFactory.of(builderAnalytics);
                speechGraph.analyticsProvider = analyticsFactory;
                Provider2 sessionAnalyticsProvider = DoubleCheck.doubleCheck(new EventsDependencyFactory(analyticsFactory, 15));
                speechGraph.sessionAnalyticsProvider = sessionAnalyticsProvider;
                // Unlike its neighbours this dependency is not wrapped in DoubleCheck, so the
                // graph adds no caching for it; it feeds the processor below.
                EventsDependencyFactory sessionAnalyticsDependency = new EventsDependencyFactory(sessionAnalyticsProvider, 18);
                speechGraph.sessionAnalyticsDependencyProvider = sessionAnalyticsDependency;
                Provider2 editorDependency2 = (Provider2) speechGraph.editorDependencyProvider;
                Provider2 editorInstance = (Provider2) speechGraph.editorProvider;
                speechGraph.speechProcessorProvider = DoubleCheck.doubleCheck(new ServiceProvider(editorDependency2, editorInstance, sessionAnalyticsDependency, 19));
                // Publishes the graph to a static holder before the providers below are resolved;
                // a later press replaces it.
                GraphHolder.graph = speechGraph;
                // Taken from a shared static; if it is still null when permission has to be
                // requested, the method throws at the end instead of waiting for a result.
                screen.observerScope = PermissionRequest.observer;
                // Resolving the cached providers here hands the screen the same recorder,
                // listener, processor and analytics instances the graph holds.
                SpeechRecognizerRecorder speechRecorder = (SpeechRecognizerRecorder) ((Provider2) speechGraph.speechRecorderProvider).get();
                Intrinsics.checkNotNullParameter(speechRecorder, "impl");
                screen.speechRecorder = speechRecorder;
                SpeechRecognitionListener speechListener = (SpeechRecognitionListener) ((Provider2) speechGraph.speechListenerProvider).get();
                Intrinsics.checkNotNullParameter(speechListener, "speechToTextListener");
                screen.speechObserver = speechListener;
                SpeechToTextProcessor speechProcessor = (SpeechToTextProcessor) ((Provider2) speechGraph.speechProcessorProvider).get();
                Intrinsics.checkNotNullParameter(speechProcessor, "impl");
                screen.speechProcessor = speechProcessor;
                SessionAnalytics sessionAnalytics = (SessionAnalytics) ((Provider2) speechGraph.sessionAnalyticsProvider).get();
                Intrinsics.checkNotNullParameter(sessionAnalytics, "impl");
                screen.analytics = sessionAnalytics;
                // The navigator must be a ScreenNavigator; the current top screen, if any, is
                // detached before the new one is pushed, and listeners are told of the change only
                // after the push.
                ScreenNavigator screenNavigator = (ScreenNavigator) keyboardNavigator2;
                ArrayList screens = screenNavigator.screens;
                AdvertHost lastScreen = (AdvertHost) CollectionsKt.lastOrNull(screens);
                if (lastScreen != null) {
                    lastScreen.onDetach();
                }
                screens.add(screen);
                screenNavigator.notifyStackChanged();
                ((LifecycleOwnerImpl) screen.lifecycleOwner).addLifecycleListener(screen);
                SpeechMessageSentRef speechMessageSentRef = new SpeechMessageSentRef(screen, 1);
                ((InputHandler) catalogSource2).addTextTypeCallback(speechMessageSentRef);
                KeyPressedRef keyPressedRef = new KeyPressedRef(screen, 1);
                ((MochaKeysHandler) keysHandler3).ime.getKeyPressedCallbacks().add(keyPressedRef);
                // 0 is PackageManager.PERMISSION_GRANTED, so with microphone access already held
                // listening starts at once and the method returns.
                if (ContextCompat.checkSelfPermission(context3, "android.permission.RECORD_AUDIO") == 0) {
                    screen.startListening();
                    return;
                }
                int i = PermissionsActivity.defaultRequestCode;
                Intent intent = new Intent(context3, PermissionsActivity.class);
                intent.putExtra("com.qualeren.keyboard.PERMISSION", "android.permission.RECORD_AUDIO");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when the context is not an activity,
                // and 32768 is FLAG_ACTIVITY_CLEAR_TASK.
                intent.addFlags(268435456);
                intent.addFlags(32768);
                context3.startActivity(intent);
                if (screen.observerScope != null) {
                    // Permission results arrive on a shared flow; the granted action is collected
                    // in the screen's own scope with the shared forwarder added to its context.
                    MutableSharedFlow permissionResults = PermissionsModule.permissionResults;
                    Flow collectWith = CollectionUtils.collectWith(new PermissionGrantedAction(screen, null), new ReceiveFlow(new FlowWrapper(permissionResults, 9)));
                    CoroutineScope coroutineScope = screen.scope;
                    Intrinsics.checkNotNullParameter(coroutineScope, "scope");
                    UncaughtExceptionForwarder createHandler = ForwarderHolder.getForwarder();
                    CoroutineContext coroutineContext = coroutineScope.getCoroutineContext().plus(createHandler);
                    FlowKt.launchIn(collectWith, CoroutineScopeKt.CoroutineScope(coroutineContext));
                    return;
                }
                // Reached only when the observer is null; the throw null after it just ends this
                // path, since the call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("permissionsObserver");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    /**
     * Only start and stop react to lifecycle events; this and the other callbacks do nothing.
     */
    @Override
    public final void onKeyboardChanged() {
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        // Each keyboard id emitted drives the enabled state through VisibilityCollector; every
        // start launches another collector, so starts must be paired with stops.
        Flow collectWith = CollectionUtils.collectWith(new VisibilityCollector(this, null), ((MochaKeysHandler) this.keysHandler).keyboardIdFlow);
        CoroutineScope coroutineScope = this.scope;
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        UncaughtExceptionForwarder createHandler = ForwarderHolder.getForwarder();
        CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
        FlowKt.launchIn(collectWith, CoroutineScopeKt.CoroutineScope(coroutineContext.plus(createHandler)));
    }

    @Override
    public final void onStop() {
        // Cancels every coroutine launched in this button's scope, including the collector from
        // start, while the scope itself stays usable.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
    }
}
