package kronos;

/**
 * Lifecycle states of the sync service.
 */
public enum SyncState {
   /**
    * KronosClient.ensureRunning rejects every call once the state is STOPPED.
    */
   IDLE,
   SYNCING,
   STOPPED;

   private SyncState() {
   }
}
