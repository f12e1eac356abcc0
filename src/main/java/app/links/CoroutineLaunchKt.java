package app.links;

import activation.ui.NullChecks;

import coroutine.context.EmptyTaskContext;
import coroutine.context.TaskContext;
import coroutine.support.TaskHandle;
import coroutine.support.TaskScope;

import functions.Callback2;

import launching.TaskLauncher;

public final class CoroutineLaunchKt {
   /**
    * Bridge for default arguments. Mask bit 0 replaces ctx with the empty context, and bit 1
    * selects start mode 1 instead of 0.
    */
   public static final TaskHandle launch(TaskScope scope, TaskContext ctx, Callback2 block, int mask) {
      if ((mask & 1) != 0) ctx = EmptyTaskContext.INSTANCE;
      int start;
      if ((mask & 2) != 0) {
         start = 1;
      } else {
         start = 0;
      }
      NullChecks.checkParameter(scope, "<this>");
      NullChecks.checkParameter(ctx, "context");
      androidx.constraintlayout.widget.i_2.u(start, "start");

      UncaughtExceptionForwarder forwarder = ForwarderHolder.getForwarder();
      // Every launched task carries the forwarder from ForwarderHolder in its context.
      TaskContext newCtx = ctx.plus(forwarder);
      return TaskLauncher.launch(scope, newCtx, start, block);
   }
}
