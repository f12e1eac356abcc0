/*
 * Groups the four repositories the search code uses into one mutable holder; the no-argument
 * SearchDependencies constructor fills all four, and an unset field stays null.
 */
package com.qualeren.sdk.search.internal.vm;

import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.qa.DebugDumpReceiver;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository3;

public final class RepositoryBundle {
    public QuickLinksRepository quickLinksRepository;
    public DebugDumpReceiver qaRepository;
    public KeyboardContextResolver imeRepository;
    public SearchRepository3 searchRepository;
}
