/*
 * Clears sessionHelper.primary, the last hierarchy stored by HierarchyViewTask, in the background.
 * Its null result still advances the queue through BaseViewTask.
 */
package app.viewupdate;

import app.prefs.SessionHelper;

public final class ClearStateTask extends BaseViewTask {
    @Override
    public final Object doInBackground(Object[] objArr) {
        this.sessionHelper.primary = null;
        return null;
    }

    public ClearStateTask(SessionHelper sessionHelper) {
        super(sessionHelper);
    }
}
