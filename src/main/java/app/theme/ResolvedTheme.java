/*
 * Pairs a non-null theme id with its loaded resources. Only the id is checked, so resources may be
 * null.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedTheme extends KeyboardTheme2 {
    public final String id;
    public final ThemeResources resources;

    public ResolvedTheme(String id, ThemeResources resources) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.resources = resources;
    }

    @Override // app.theme.KeyboardTheme2
    public final String getId() {
        return this.id;
    }
}
