package mivilor;

import kotlin.jvm.internal.Intrinsics;

public final class FilterBindingComponent implements androidx.databinding.DataBindingComponent {

    public final BindingAdapters socialFilterBindingAdapters;

    /**
     * Held so that FilterAdapter can reach the social filter binding adapters through
     * MiviLorDependencies.
     */
    public FilterBindingComponent(BindingAdapters socialFilterBindingAdapters) {
        Intrinsics.checkNotNullParameter(socialFilterBindingAdapters, "_socialFilterBindingAdapters");
        this.socialFilterBindingAdapters = socialFilterBindingAdapters;
    }

}
