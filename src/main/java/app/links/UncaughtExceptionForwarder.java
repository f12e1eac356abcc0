/*
 * Coroutine exception handler that attaches the stored s1_2 as the cause at the bottom of the
 * failure's cause chain. It passes the result to the current thread's uncaught-exception handler,
 * or to the process default when the thread has none.
 */
package app.links;

import androidx.datastore.preferences.protobuf.s1_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionForwarder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final s1_2 rootCause;
   public UncaughtExceptionForwarder(s1_2 rootCause) {
      super(CoroutineExceptionHandler.Key);
      this.rootCause = rootCause;
   }

   @Override
   public final void handleException(CoroutineContext ctx, Throwable exception) {
      Thread thread = Thread.currentThread();

      Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
      if (handler == null) {
         handler = Thread.getDefaultUncaughtExceptionHandler();
      }
      List exclude = ForwarderHolder.handlers;
      Throwable deepest = exception.getCause();
      // Walks to the last throwable in the cause chain; it stays null when exception has no cause.
      while ((deepest != null ? deepest.getCause() : null) != null) {
         deepest = deepest.getCause();
      }
      s1_2 root = this.rootCause;

      // initCause throws IllegalStateException if that throwable's cause was already set. When
      // exception has no cause at all, the root is attached to exception itself instead.
      Throwable causeWithRoot = deepest != null ? deepest.initCause(root) : null;
      Throwable throwable;
      if (causeWithRoot == null) {
         causeWithRoot = exception.initCause(root);
         throwable = causeWithRoot;
         Intrinsics.checkNotNullExpressionValue(causeWithRoot, "initCause(...)");
      } else {
         throwable = causeWithRoot;
      }

      handler.uncaughtException(thread, throwable);
   }
}
