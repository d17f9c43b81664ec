package app.work.model;

/**
 * Both fields are checked non-null when constructed and cannot be reassigned.
 */
public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.EJFgt_2 progress;

    public WorkProgress(String workSpecId, androidx.work.EJFgt_2 progress) {
        checks.ActivityHelper.checkNotNullParameter(workSpecId, "workSpecId");
        checks.ActivityHelper.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
