package analytics

/** The AI-text tooltip's analytics, under the name the tooltip toolbar uses. */
typealias TooltipAnalytics = app.topics.TopicAnalyticsTracker
