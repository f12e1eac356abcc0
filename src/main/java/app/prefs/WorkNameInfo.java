/*
 * Pairs a name, which the constructor rejects when null, with a value that may be null.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class WorkNameInfo {
    public final String name;
    public final String value;

    public WorkNameInfo(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }
}
