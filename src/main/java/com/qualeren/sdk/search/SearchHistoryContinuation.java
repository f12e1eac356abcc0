package com.qualeren.sdk.search;

import fm.e_2;

import coroutine.c_2;

import app.datastore.w_2;

/**
 * Continuation holding the result and label of a suspended call on {@link #source}.
 *
 */
public final class SearchHistoryContinuation extends c_2 {
  public Object result;

  public int label;
  public final w_2 source;

  public SearchHistoryContinuation(
    w_2 source,
    e_2 continuation
  ) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(
    Object $result
  ) {
    result = $result;
    // Sets the sign bit and keeps the lower bits of label; for example, 1 becomes 0x80000001.
    label |= Integer.MIN_VALUE;
    return source.a(null, this);
  }
}
