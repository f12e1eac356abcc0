package com.qualeren.sdk.search.internal;

import kotlin.Unit;

/**
 * One collector serves two flows, chosen by index. Index 0 handles admob state, and every other
 * index handles network events.
 */
public final class SearchEventCollector implements jp.g_2 {
    public final int index;
    public final SearchStateHolder holder;

    public SearchEventCollector(SearchStateHolder searchStateHolder, int index) {
        this.index = index;
        this.holder = searchStateHolder;
    }

    @Override
    public final Object a(Object obj, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        SearchStateHolder searchStateHolder = this.holder;
        switch (i) {
            case 0: {
                qh.a_2 admobState = (qh.a_2) obj;
                String message = "onAdmobState -> " + admobState;
                rj.l_2.a.f(message);
                // Only INIT counts as a failure. Any later state clears admobFailed again.
                if (admobState == qh.a_2.INIT) {
                    searchStateHolder.admobFailed.a(Boolean.TRUE, continuation);
                    return unit;
                }
                searchStateHolder.admobFailed.a(Boolean.FALSE, continuation);
                return unit;
            }
            default: {
                // Any network event refreshes the online trigger with a new random value seeded by the current time
                long now = kotlin.random.RandomKt.Random(System.currentTimeMillis()).nextLong();
                searchStateHolder.onlineTrigger.a(new bm.t_2(now), continuation);
                return unit;
            }
        }
    }
}
