/*
 * Backs the tooltip toolbar: it turns a PromptRequest into a logged tap and a new chat screen, and
 * passes keyboard lifecycle and text events on to the toolbar through LiveData. The constructor
 * registers this object as a lifecycle listener and its text observer as a text-type callback;
 * both casts there require a LifecycleOwnerImpl and an InputHandler. sendRequest starts a fresh
 * topic session, tracks a button-tapped event, then pushes a ChatPresenter onto the navigator.
 * onResume posts to hideEvents and onNetworkChanged posts to showEvents.
 */
package tooltip;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.chat.screen.ChatPresenter;
import app.chat.screen.KeyboardColorProvider;
import app.chat.screen.SuggestionViewModel;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ViewsHandler;
import app.keyboard.session.AnalyticsEventSink;
import app.links.LinkOpener;
import app.analytics2.EventUtils;
import app.toolbar.ButtonIconDrawableFactory;

import kotlin.Unit;

import chat.TextAssistRepository;

import kotlinx.coroutines.CoroutineDispatcher;



import app.topics.TopicAnalyticsTracker;

import storage.LocalStorage;

public final class TooltipViewModel implements LifecycleListener {
    public final Context context;
    public final LifecycleOwner sessionProvider;
    public final CatalogSource events;
    public final ViewsHandler state;
    public final KeyboardNavigator sendAction;
    public final TextAssistRepository toolbarStore;
    public final ButtonIconDrawableFactory api;
    public final TopicAnalyticsTracker eventLogger;
    public final LinkOpener settings;
    public final CoroutineDispatcher dispatcher;
    public final LocalStorage featureFlags;
    public final KeyboardColorProvider textSource;
    public final SuggestionViewModel screenViewModel;

    /**
     * Each LiveData carries Unit only as a signal; postValue may be called from any thread, and
     * observers receive the value on the main thread.
     */
    public final MutableLiveData showEvents = new MutableLiveData();
    public final MutableLiveData hideEvents = new MutableLiveData();
    public final MutableLiveData errorEvents = new MutableLiveData();

    public TooltipViewModel(
            ButtonIconDrawableFactory api,
            TopicAnalyticsTracker eventLogger,
            KeyboardColorProvider textSource,
            LifecycleOwner sessionProvider,
            CatalogSource events,
            ViewsHandler state,
            KeyboardNavigator sendAction,
            LinkOpener settings,
            SuggestionViewModel jalbedorTextTooltipScreenViewModel,
            TextAssistRepository repository,
            Context context,
            kotlinx.coroutines.CoroutineDispatcher dispatcher,
            LocalStorage featureFlags
    ) {
        // Only these two arguments are checked for null; the others are stored as passed.
        Intrinsics.checkNotNullParameter(jalbedorTextTooltipScreenViewModel, "jalbedorTextTooltipScreenViewModel");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.api = api;
        this.eventLogger = eventLogger;
        this.textSource = textSource;
        this.sessionProvider = sessionProvider;
        this.events = events;
        this.state = state;
        this.sendAction = sendAction;
        this.settings = settings;
        this.screenViewModel = jalbedorTextTooltipScreenViewModel;
        this.toolbarStore = repository;
        this.context = context;
        this.dispatcher = dispatcher;
        this.featureFlags = featureFlags;

        ((LifecycleOwnerImpl) this.sessionProvider).addLifecycleListener(this);
        ((InputHandler) this.events).addTextTypeCallback(observer);
    }

    /**
     * Although it is written below the constructor, this initializer runs before the constructor
     * body and after hideEvents is created, so the constructor registers an observer that is
     * already wired to hideEvents.
     */
    public final TooltipTextObserver observer = new TooltipTextObserver(hideEvents);


    /**
     * The request's action string becomes the tapped button name in analytics, and the request
     * itself is handed to the new ChatPresenter.
     */
    public final void sendRequest(PromptRequest request) {
        // A new topic session is started before the event is built, so the topic_id below is read
        // after that call.
        toolbarStore.getTopicModel().startNewSession();

        AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(
                AnalyticsEvent.converter, request.action, AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS, null, null, 12
        );
        // When topic_id is not set, the event goes out without a session_id.
        String sessionId = eventLogger.settingsStore.preferences.getString("topic_id", null);
        if (sessionId != null) {
            event.put("session_id", sessionId);
        }
        ((AnalyticsEventSink) eventLogger.sink).track(event, false);


        // A fresh ChatPresenter is built for each request, carrying the request and the view
        // model's shared dependencies.
        final ChatPresenter chatPresenter = new ChatPresenter(
                dispatcher,
                settings,
                state,
                screenViewModel,
                textSource,
                context,
                request,
                eventLogger,
                featureFlags
        );

        ((ScreenNavigator) sendAction).push(chatPresenter);
    }

    /**
     * Lifecycle callbacks with empty bodies ignore those events; only onResume and
     * onNetworkChanged signal the toolbar.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void onWindowHidden() {
    }

    @Override
    public void onKeyboardChanged() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        // Signals hideEvents observers each time the keyboard resumes.
        hideEvents.postValue(Unit.INSTANCE);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onNetworkChanged() {
        // A network change signals showEvents observers.
        showEvents.postValue(Unit.INSTANCE);
    }

}
