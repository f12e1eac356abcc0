package app.analytics

/** The AI-text tooltip's analytics, under the name the tooltip's chat panel uses. */
typealias TooltipAnalytics = app.topics.TopicAnalyticsTracker
