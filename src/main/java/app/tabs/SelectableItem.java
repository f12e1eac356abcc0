/*
 * Contract for items with a view type and target class that show in a Fragment and take a
 * PackItem.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

public interface SelectableItem {
    int getViewType();

    Class getTargetClass();

    void showIn(Fragment moduleContainer);

    void select(PackItem packItem);
}
