package app.prefs;

import lang.Checks;

public final class WorkNameInfo {
    public final String name;
    public final String value;

    /**
     * Only name is checked, so value may be null.
     */
    public WorkNameInfo(String name, String value) {
        Checks.checkParameter(name, "name");
        this.name = name;
        this.value = value;
    }
}
