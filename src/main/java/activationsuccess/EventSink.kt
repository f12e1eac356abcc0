package activationsuccess

/** Where the success screen sends its analytics events (AnalyticsEventSink). */
interface EventSink
