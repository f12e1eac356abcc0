package com.qualeren.sdk.internal;

import bm.y_2;

import coroutine.support.z_2;

import m5.j0_2;

public final class ClosureCoroutine extends hm.i_2 implements nm.n_2 {
    public final nm.k_2 block;
    public final Object value;

    public ClosureCoroutine(Object obj, fm.e_2 continuation, nm.k_2 function1) {
        super(2, continuation);
        this.block = function1;
        this.value = obj;
    }

    @Override
    public final fm.e_2 create(Object obj, fm.e_2 completion) {
        nm.k_2 block = this.block;
        return new ClosureCoroutine(this.value, completion, block);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke works on a fresh copy from create, carrying over value and block.
        ClosureCoroutine coroutine = (ClosureCoroutine) create((z_2) p1, (fm.e_2) p2);
        y_2 unit = y_2.a;
        // The result is discarded and unit returned; block runs to completion without suspending.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j0_2.x0(obj);
        this.block.invoke(this.value);
        return y_2.a;
    }
}
