package app.searchsettings

/** The quick-links strip that the above-toolbar controller shows in messaging fields. */
typealias SearchSettings = app.quicklinks.QuickLinksPlugin
