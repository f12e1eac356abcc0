package app.searchhistory

/** The Nimbus banner that the above-toolbar controller shows first. */
typealias SearchHistory = uh.AdAboveKbProvider
