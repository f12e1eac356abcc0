package app.viewupdate.queue;

import java.util.ArrayDeque;

import app.viewupdate.BaseViewTask;

/**
 * Runs the view-update tasks one after another: a task added while another runs waits, and
 * BaseViewTask.dispatchResult clears currentTask and calls runNext when its task ends.
 */
public final class WorkQuery {
    public BaseViewTask currentTask;
    private final ArrayDeque<BaseViewTask> pending = new ArrayDeque<>();

    public void add(BaseViewTask task) {
        task.callback = this;
        pending.add(task);
        if (currentTask == null) {
            runNext();
        }
    }

    public void runNext() {
        BaseViewTask next = pending.poll();
        currentTask = next;
        if (next != null) {
            next.execute();
        }
    }
}
