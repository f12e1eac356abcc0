package app.links;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import coroutine.support.TaskHandle;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import launching.TaskLauncher;

public final class CoroutineLaunchKt {
   /**
    * Bridge for default arguments. Mask bit 0 replaces ctx with the empty context, and bit 1
    * selects start mode 1 instead of 0.
    */
   public static final TaskHandle launch(CoroutineScope scope, CoroutineContext ctx, Function2 block, int mask) {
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

      UncaughtExceptionForwarder forwarder = ForwarderHolder.getForwarder();
      // Every launched task carries the forwarder from ForwarderHolder in its context.
      CoroutineContext newCtx = ctx.plus(forwarder);
      return TaskLauncher.launch(scope, newCtx, start, block);
   }
}
