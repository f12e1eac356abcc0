/*
 * Supplies SQL for a shared WorkProgress delete: mode 0 removes one work spec's rows, bound by its
 * id; any other mode empties the table.
 */
package app.prefs;

import menu.SharedStatement;

import storage.Database;

public final class WorkProgressDeleteQuery extends SharedStatement {
    public final int mode;

    public WorkProgressDeleteQuery(Database database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
