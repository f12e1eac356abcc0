package androidx.lifecycle;

/**
 * A LiveData observer of any value: the name the project's observers (PlaceholderViewHolder and
 * the LiveData wrappers) implement or take; LiveData accepts it as its own Observer.
 */
public interface ValueObserver extends Observer<Object> {
}
