package state;

/**
 * Base of the immutable screen states that a view model hands to its screen.
 */
public abstract class ViewState {
}
