/*
 * Shared ThreadFactory used by the sync executor; it names every thread it creates
 * "kronos-android" so they can be told apart in thread dumps.
 */
package kronos;

import java.util.concurrent.ThreadFactory;

public final class KronosThreadFactory implements ThreadFactory {
   public static final KronosThreadFactory instance;

   static {
      KronosThreadFactory factory = new KronosThreadFactory();
      instance = factory;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      return new Thread(runnable, "kronos-android");
   }
}
