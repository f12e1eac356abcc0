/*
 * Suspend block that parses key into the recent-search list: create copies owner and key onto a
 * fresh continuation, invoke runs that copy with y_2.a as its result, and invokeSuspend does the
 * parse without ever suspending.
 */
package com.qualeren.sdk.search.internal.recents;

import bm.y_2;

import cm.v_2;

import java.util.List;

import m5.j0_2;

/**
 * Reads the recent-search list from the stored JSON text held in key.
 */
public final class LoadRecentsFunction extends hm.i_2 implements nm.k_2 {
    public final String key;
    public final DefaultRecentSearchRepository owner;

    public LoadRecentsFunction(DefaultRecentSearchRepository defaultRecentSearchRepository, String str, fm.e_2 continuation) {
        super(1, continuation);
        this.owner = defaultRecentSearchRepository;
        this.key = str;
    }

    @Override
    public final fm.e_2 create(fm.e_2 continuation) {
        return new LoadRecentsFunction(this.owner, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadRecentsFunction) create((fm.e_2) obj)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
        j0_2.x0(obj);
        // Text that is not a JSON list of strings throws.
        List list = this.owner.getSerializer().fromJson(this.key);
        // A null parse result is replaced with v_2.a, so the caller never gets null back.
        return list == null ? v_2.a : list;
    }
}
