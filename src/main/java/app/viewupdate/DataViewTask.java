/*
 * Base for tasks carrying a view-hierarchy JSON, a timestamp and target session IDs. The
 * constructor copies the ID set, so later changes to the caller's set do not affect the task, and
 * a null set throws NullPointerException.
 */
package app.viewupdate;

import java.util.HashSet;

import org.json.JSONObject;

import app.prefs.SessionHelper;

public abstract class DataViewTask extends BaseViewTask {
    public final long timestamp;
    public final JSONObject hierarchy;
    public final HashSet targetIds;

    public DataViewTask(SessionHelper sessionHelper, HashSet set, JSONObject jSONObject, long j) {
        super(sessionHelper);
        this.targetIds = new HashSet(set);
        this.hierarchy = jSONObject;
        this.timestamp = j;
    }
}
