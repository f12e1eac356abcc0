/*
 * Receives a SuggestionsModel to bind, then the content to show: items, a history list, an icon at
 * an index, or an error.
 */
package app.di;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public interface SuggestionsPresenter {
    void bindModel(SuggestionsModel suggestionsModel);

    void showError(Object obj);

    void showItems(List list);

    void showIcon(Drawable drawable, int index);

    void showHistory(ArrayList arrayList);
}
