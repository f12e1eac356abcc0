/*
 * Base for tasks that check a supplied cancel signal on demand and report a SyncResult.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

// Represents a synchronization task that can be cancelled.
public abstract class CancellableSyncTask {
	public final Function0 cancelSignal;
	
	public CancellableSyncTask(Function0 cancelSignal) {
		Intrinsics.checkNotNullParameter(cancelSignal, "cancelSignal");
		
		this.cancelSignal = cancelSignal;
	}
	
	public abstract SyncResult getCallback();
	
	public final boolean isCancelled() {
		// Calls the signal afresh on each check; a null or non-Boolean result throws.
		return (Boolean)this.cancelSignal.invoke();
	}
}
