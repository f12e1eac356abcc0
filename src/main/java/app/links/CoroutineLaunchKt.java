/*
 * Launches a coroutine using Kotlin's default-argument mask. Bit 1 replaces ctx with the empty
 * context, and bit 2 sets the start value to 1 instead of 0. The forwarder is then added to the
 * context before the call is passed on to the kotlinx launch builder.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLaunchKt {
   public static final Job launch(CoroutineScope scope, CoroutineContext ctx, Function2 block, int mask) {
      if ((mask & 1) != 0) ctx = EmptyCoroutineContext.INSTANCE;
      int start;
      if ((mask & 2) != 0) {
         start = 1;
      } else {
         start = 0;
      }
      Intrinsics.checkNotNullParameter(scope, "<this>");
      Intrinsics.checkNotNullParameter(ctx, "context");
      androidx.constraintlayout.widget.i_2.u(start, "start");

      // With the forwarder in the context, an uncaught failure in block goes to the thread's
      // uncaught-exception handler with the forwarder's root cause attached.
      UncaughtExceptionForwarder forwarder = ForwarderHolder.getForwarder();
      CoroutineContext newCtx = ctx.plus(forwarder);
      // Start here is only 0 or 1, so the builder receives CoroutineStart.DEFAULT.
      return kotlinx.coroutines.BuildersKt.launch(scope, newCtx, start > 1 ? CoroutineStart.values()[start - 1] : CoroutineStart.DEFAULT, block);
   }

   /** The name the compiled callers use for {@link #launch} with its default-argument mask. */
   public static final Job launch$default(CoroutineScope scope, CoroutineContext ctx, Function2 block, int mask) {
      return launch(scope, ctx, block, mask);
   }
}
