package mivilor;

/**
 * The social hub's data-binding adapters, which the binding component (FilterBindingComponent)
 * holds; the generated bindings inline their one adapter (a filter item's selected state).
 */
public final class BindingAdapters {
}
