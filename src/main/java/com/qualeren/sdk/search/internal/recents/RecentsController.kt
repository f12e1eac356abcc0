package com.qualeren.sdk.search.internal.recents

/** The widget's name for the recent-searches section's binder. */
typealias RecentsController = RecentsBinder
