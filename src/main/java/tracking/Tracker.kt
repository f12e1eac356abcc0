package tracking

/** The app's analytics tracker, as the SDK's components receive it. */
typealias Tracker = app.analytics2.Analytics
