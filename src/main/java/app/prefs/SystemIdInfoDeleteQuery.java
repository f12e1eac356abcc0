/*
 * Supplies SQL for a shared SystemIdInfo delete: mode 0 removes one generation of a work spec,
 * bound as work_spec_id then generation; any other mode removes every generation.
 */
package app.prefs;

import menu.SharedStatement;

import storage.Database;

public final class SystemIdInfoDeleteQuery extends SharedStatement {
    public final int mode;

    public SystemIdInfoDeleteQuery(Database database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
