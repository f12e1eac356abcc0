/*
 * Builds the chat screen's view model on demand. The constructor only stores the six providers and
 * the kind. Each get pulls one value from each provider, casts it to the parameter it fills and
 * hands it to a fresh ChatViewModel.
 */
package app.events;

import app.analytics2.Analytics;
import app.chat.screen.ChatViewModel;
import chat.ChatRepository2;
import chat.TopicSession;
import chat.UsageTracker;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The AI chat's view model (kind 3): the main and default dispatchers, the chat repository, the
 * usage tracker, the analytics and the topic session, in the view model's order.
 */
public final class EventsModuleFactory implements dagger.internal.Factory {
    private final javax.inject.Provider mainDispatcher;
    private final javax.inject.Provider defaultDispatcher;
    private final javax.inject.Provider repository;
    private final javax.inject.Provider usageTracker;
    private final javax.inject.Provider analytics;
    private final javax.inject.Provider topicSession;
    public final int kind;

    public EventsModuleFactory(javax.inject.Provider mainDispatcher, javax.inject.Provider defaultDispatcher, javax.inject.Provider repository, javax.inject.Provider usageTracker, javax.inject.Provider analytics, javax.inject.Provider topicSession, int kind) {
        this.mainDispatcher = mainDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.repository = repository;
        this.usageTracker = usageTracker;
        this.analytics = analytics;
        this.topicSession = topicSession;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call makes a new view model, and whether its dependencies are shared is up to the
        // providers. A binding of the wrong type fails here with a ClassCastException, not when
        // the factory is built.
        return new ChatViewModel((CoroutineDispatcher) mainDispatcher.get(), (CoroutineDispatcher) defaultDispatcher.get(), (ChatRepository2) repository.get(), (UsageTracker) usageTracker.get(), (Analytics) analytics.get(), (TopicSession) topicSession.get());
    }
}
