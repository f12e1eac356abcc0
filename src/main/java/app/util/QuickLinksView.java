/*
 * A horizontal RecyclerView that owns a QuickLinksAdapter and a spacing decoration. Callers supply
 * items through setItems, colour the list through applyTheme, and handle clicks by replacing
 * onItemClicked.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

import app.quicklinks.QuickLinksPluginTheme;

import kotlin.Lazy;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuickLinksView extends RecyclerView {

  /**
   * The adapter's callback reads the onItemClicked field each time it is called, so a handler set
   * later still takes effect without rebuilding the adapter.
   */
  public final Lazy adapter = kotlin.LazyKt.lazy(() -> new QuickLinksAdapter((Function1<Object, Object>) position -> this.onItemClicked.invoke(position)));

  /**
   * Starts as a shared default callback until setOnItemClicked replaces it.
   */
  public Function1 onItemClicked = NoOpIntCallback.INSTANCE;

  public QuickLinksView(Context context) {
    super(context, null, 0);
    // Orientation 0 is HORIZONTAL, and the layout is not reversed.
    setLayoutManager(new LinearLayoutManager(context, 0, false));
    setAdapter(getQuickLinksAdapter());
    addItemDecoration(new QuickLinksItemDecoration(context));
  }

  private final QuickLinksAdapter getQuickLinksAdapter() {
    return (QuickLinksAdapter) this.adapter.getValue();
  }

  public final Function1 getOnItemClicked() {
    return this.onItemClicked;
  }

  public final void applyTheme(QuickLinksPluginTheme quickLinksPluginTheme) {
    setBackgroundColor(quickLinksPluginTheme.listBackgroundColor);
    QuickLinksAdapter quickLinksAdapter = getQuickLinksAdapter();
    quickLinksAdapter.themeColors = quickLinksPluginTheme;
    int itemCount = quickLinksAdapter.getItemCount();
    // Marks every current item as changed so each one is rebound and picks up the new label
    // colour; with an empty list the range is zero.
    quickLinksAdapter.notifyItemRangeChanged(0, itemCount, null);
  }

  public final void setOnItemClicked(Function1 onItemClicked) {
    Intrinsics.checkNotNullParameter(onItemClicked, "<set-?>");
    this.onItemClicked = onItemClicked;
  }

  public final void setItems(List list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // ListAdapter diffs the new list against the current one on a background thread, so the
    // displayed items update asynchronously.
    getQuickLinksAdapter().submitList(list);
  }

}
