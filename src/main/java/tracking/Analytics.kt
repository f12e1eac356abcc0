package tracking

/** The app's analytics sink under the name the in-keyboard browser and text features use. */
typealias Analytics = app.analytics2.Analytics
