package analytics

/** The text-assist tooltip's analytics (EventGraph's kind 21 provider): the topic analytics tracker. */
typealias AnalyticsLogger = app.topics.TopicAnalyticsTracker
