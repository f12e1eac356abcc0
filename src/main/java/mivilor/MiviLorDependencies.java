/*
 * Holds, as final fields, the four objects a FilterAdapter needs from MiviLorView. Kotlin's null
 * checks in the constructor reject a null argument for any of them, so every field is set once and
 * is never null afterwards.
 */
package mivilor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.styles.ActiveItemStyles;

/**
 * Bundles what MiviLorView passes into each new FilterAdapter: the context, the styles and the
 * filter binding component.
 */
public final class MiviLorDependencies {
    public final ActiveItemStyles abcBarStyles;
    public final FilterBindingComponent filtersAdapterBindingComponent;
    public final Context context;
    public final MiviLorStyles styles;

    /**
     * The arguments come in a different order from the fields: the two style objects first, then
     * the context, then the binding component.
     */
    public MiviLorDependencies(ActiveItemStyles abcBarStyles, MiviLorStyles styles, Context context, FilterBindingComponent filtersAdapterBindingComponent) {
        Intrinsics.checkNotNullParameter(abcBarStyles, "abcBarStyles");
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filtersAdapterBindingComponent, "filtersAdapterBindingComponent");
        this.abcBarStyles = abcBarStyles;
        this.styles = styles;
        this.context = context;
        this.filtersAdapterBindingComponent = filtersAdapterBindingComponent;
    }
}
