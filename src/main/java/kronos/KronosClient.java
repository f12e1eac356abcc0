/*
 * Schedules background time syncs. requestSync throws once the state is STOPPED; otherwise it
 * queues a RecentsRequest on a single-thread executor unless the state is SYNCING. The client
 * keeps its collaborators, server list and timing values in final fields. It also keeps an atomic
 * state that starts at IDLE and a last-sync time that starts at 0.
 */
package kronos;

import clock.TimeSource;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import tasks.RecentsRequest;

import telemetry.parsing.TelemetryParser;

public final class KronosClient {
   public final KronosConfig config;
   public final TimeSource ntpProvider;
   public final SyncHolder storage;
   public final TelemetryParser syncPolicy;
   public final List servers;
   public final long refreshIntervalMs;
   public final long timeoutMs;
   public final long maxAgeMs;
   public final long retryDelayMs;
   /**
    * Holds a SyncState and starts at IDLE.
    */
   public final AtomicReference state;
   public final AtomicLong lastSyncMillis;
   public final ExecutorService executor;
   public KronosClient(KronosConfig config, TimeSource ntpProvider, SyncHolder storage, TelemetryParser syncPolicy, List servers, long refreshIntervalMs, long timeoutMs, long maxAgeMs, long retryDelayMs) {
      this.config = config;
      this.ntpProvider = ntpProvider;
      this.storage = storage;
      this.syncPolicy = syncPolicy;
      this.servers = servers;
      this.refreshIntervalMs = refreshIntervalMs;
      this.timeoutMs = timeoutMs;
      this.maxAgeMs = maxAgeMs;
      this.retryDelayMs = retryDelayMs;
      this.state = new AtomicReference(SyncState.IDLE);
      this.lastSyncMillis = new AtomicLong(0L);
      // A single named worker thread runs queued sync tasks one at a time, in submission order.
      ExecutorService executorService = Executors.newSingleThreadExecutor(KronosThreadFactory.instance);
      this.executor = executorService;
   }

   public final void ensureRunning() {
      if (this.state.get() == SyncState.STOPPED) {
         throw new IllegalStateException("Service already shutdown");
      }
   }

   public final void requestSync() {
      this.ensureRunning();
      // Only SYNCING suppresses the submit; IDLE queues a new task.
      if (this.state.get() != SyncState.SYNCING) {
         RecentsRequest task = new RecentsRequest(this, 25);
         this.executor.submit(task);
      }
   }
}
