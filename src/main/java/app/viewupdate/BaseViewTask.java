/*
 * Runs work on an AsyncTask and passes the String result to dispatchResult. That method clears the
 * owning WorkQuery's current task and tells it to run the next one. Subclasses that override
 * dispatchResult call super so the queue keeps moving.
 */
package app.viewupdate;

import android.os.AsyncTask;

import app.viewupdate.queue.WorkQuery;

import app.prefs.SessionHelper;

public abstract class BaseViewTask extends AsyncTask {
    public WorkQuery callback;
    public final SessionHelper sessionHelper;

    public BaseViewTask(SessionHelper sessionHelper) {
        this.sessionHelper = sessionHelper;
    }

    public void dispatchResult(String str) {
        WorkQuery workQuery = this.callback;
        // With no callback set, the result is dropped and no queue is advanced.
        if (workQuery != null) {
            workQuery.currentTask = null;
            workQuery.runNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        dispatchResult((String) obj);
    }
}
