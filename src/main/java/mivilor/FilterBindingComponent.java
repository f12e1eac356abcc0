package mivilor;

public final class FilterBindingComponent {

    public final BindingAdapters socialFilterBindingAdapters;

    /**
     * Held so that FilterAdapter can reach the social filter binding adapters through
     * MiviLorDependencies.
     */
    public FilterBindingComponent(BindingAdapters socialFilterBindingAdapters) {
        bh.e_2.t(socialFilterBindingAdapters, "_socialFilterBindingAdapters");
        this.socialFilterBindingAdapters = socialFilterBindingAdapters;
    }

}
