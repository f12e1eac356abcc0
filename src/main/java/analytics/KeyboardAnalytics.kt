package analytics

import app.analytics2.AnalyticsTarget

/** The keyboard's analytics, told of the keyboard's lifecycle (app.analytics2.AnalyticsTarget). */
typealias KeyboardAnalytics = AnalyticsTarget
