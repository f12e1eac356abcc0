/*
 * Collects one of two flows into a SearchStateHolder, and index picks how emit handles each value.
 * With index 0 the value is read as an ad state and sets the holder's admobFailed flag. With any
 * other index the value itself is ignored and a new random long is written to onlineTrigger. Each
 * call returns Unit.
 */
package com.qualeren.sdk.search.internal;

import ads.admob.AdState;
import app.links.AppLog;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchEventCollector implements FlowCollector {
    public final int index;
    public final SearchStateHolder holder;

    public SearchEventCollector(SearchStateHolder searchStateHolder, int index) {
        this.index = index;
        this.holder = searchStateHolder;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        SearchStateHolder searchStateHolder = this.holder;
        switch (i) {
            case 0: {
                AdState admobState = (AdState) obj;
                String message = "onAdmobState -> " + admobState;
                AppLog.debug(message);
                // Only INIT sets the flag to true; every other state clears it.
                if (admobState == AdState.INIT) {
                    searchStateHolder.admobFailed.setValue(Boolean.TRUE);
                    return unit;
                }
                searchStateHolder.admobFailed.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                // Any network event refreshes the online trigger with a new random value seeded by the current time
                long now = kotlin.random.RandomKt.Random(System.currentTimeMillis()).nextLong();
                // A StateFlow drops a value equal to the current one, so a fresh random long lets
                // each repeated event count as a change.
                searchStateHolder.onlineTrigger.setValue(now);
                return unit;
            }
        }
    }
}
