package app.prefs;

import lang.Checks;

public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.i_2 progress;

    /**
     * Both the id and the progress must be non-null.
     */
    public WorkProgress(String workSpecId, androidx.work.i_2 progress) {
        Checks.checkParameter(workSpecId, "workSpecId");
        Checks.checkParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
