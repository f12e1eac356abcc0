package com.qualeren.sdk.search.internal

/** One row of the widget's result and quick-link lists. */
interface SearchListEntry
