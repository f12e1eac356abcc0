package app.tabs;

import androidx.fragment.app.f0_2;

/**
 * Implementations give a view type and target class; select receives the chosen pack item.
 */
public interface SelectableItem {
    int getViewType();

    Class getTargetClass();

    void showIn(f0_2 moduleContainer);

    void select(PackItem packItem);
}
