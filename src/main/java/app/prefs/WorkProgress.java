/*
 * Holds a work spec's progress data; the constructor rejects a null id or data, and
 * SwitchItemBinding.insert stores instances.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.Data progress;

    public WorkProgress(String workSpecId, androidx.work.Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
