/*
 * Wraps the given list as a ViewState, keeping the same ArrayList as items.
 */
package activation.ui;

import java.util.ArrayList;
import java.util.List;

import state.ViewState;

public final class ActivationItemsState extends ViewState {
    public final List items;

    public ActivationItemsState(ArrayList items) {
        this.items = items;
    }
}
