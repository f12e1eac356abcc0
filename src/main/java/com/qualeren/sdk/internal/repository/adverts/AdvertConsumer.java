/*
 * RxJava Consumer whose kind selects what happens to each emitted value. Kinds 0 to 2, and any
 * unknown kind, pass the value to handler. Kind 3 passes it, together with handler, to the shop
 * SDK's static consumeUpdate, and kind 4 to its logError.
 */
package com.qualeren.sdk.internal.repository.adverts;

import com.qualeren.sdk.shop.MochaShopSdk;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public
final class AdvertConsumer implements Consumer {

  public final int kind;
  public final Function1 handler;

  public AdvertConsumer(int kind, Function1 handler) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object onSuccess) {
    int kind = this.kind;
    Function1 handler = this.handler;
    switch (kind) {
    case 0:
    case 1:
    case 2:
    default: {
      Intrinsics.checkNotNullParameter(handler, "$tmp0");
      handler.invoke(onSuccess);
      return;
    }
    case 3: {
      MochaShopSdk.consumeUpdate(handler, onSuccess);
      break;
    }
    case 4: {
      MochaShopSdk.logError(handler, onSuccess);
    }
    }
  }
}
