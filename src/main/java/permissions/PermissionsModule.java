package permissions;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Carries the permission screen's results to the feature that opened it (the microphone waits
 * here for RECORD_AUDIO).
 */
public final class PermissionsModule {
    /** Results reach the collectors present when they arrive; none are replayed. */
    public static final MutableSharedFlow permissionResults = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    private PermissionsModule() {
    }
}
