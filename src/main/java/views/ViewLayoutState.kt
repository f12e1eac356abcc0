package views

/** The layout state of views (ViewCompat.isLaidOut). */
typealias ViewLayoutState = androidx.core.view.ViewCompat
