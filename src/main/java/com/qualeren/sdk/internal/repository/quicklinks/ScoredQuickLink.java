/*
 * Pairs a quick link with its computed impression score. The link must not be null, and toString
 * prints title and score, such as News/0.5.
 */
package com.qualeren.sdk.internal.repository.quicklinks;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.QuickLink;

public final class ScoredQuickLink {

    public final QuickLink quickLink;
    public final double impressionValue;

    public ScoredQuickLink(QuickLink quickLink, double d) {
        Intrinsics.checkNotNullParameter(quickLink, "quickLink");
        this.quickLink = quickLink;
        this.impressionValue = d;
    }

    @Override
    public final String toString() {
        return this.quickLink.getTitle() + '/' + impressionValue;
    }
}
