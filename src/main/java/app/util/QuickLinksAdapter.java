/*
 * Binds a list of link items into item views. onCreateViewHolder wraps a new QuickLinksItemView in
 * a QuickLinksViewHolder, and onBindViewHolder fills that view's label and circular thumbnail and
 * applies the current theme colour. ListAdapter manages the list itself, using
 * QuickLinksDiffCallback to compare items, and clicks are routed through an ItemClickListener
 * built with this adapter and the clicked position.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.quicklinks.QuickLinksPluginTheme;


import com.qualeren.sdk.widgets.Thumbnail;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.ListAdapter;

import wallpaper.ItemClickListener;

public final class QuickLinksAdapter extends ListAdapter {

  public final Function1 onItemClicked;

  /**
   * Assigned from outside, for example by QuickLinksView.applyTheme; while it is null, binding
   * leaves the label's text colour unchanged.
   */
  public QuickLinksPluginTheme themeColors;

  public QuickLinksAdapter(Function1 onItemClicked) {
    // The diff callback lets submitList work out item-level insertions, removals and changes
    // instead of rebinding the whole list.
    super(new QuickLinksDiffCallback());
    this.onItemClicked = onItemClicked;
  }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        QuickLinksViewHolder viewHolder = (QuickLinksViewHolder) holder;
        QuickLinksPluginItem currentItem = (QuickLinksPluginItem) getItem(i);
        // A new listener is made on every bind and looks up the holder's current position when clicked.
        android.view.View.OnClickListener internalClickListener = v -> {
            int position = viewHolder.getBindingAdapterPosition();
            // A holder that has been removed or is awaiting a layout pass reports NO_POSITION, and
            // the click is then dropped rather than sent with a stale index.
            if (position != RecyclerView.NO_POSITION) {
                new ItemClickListener(this, position, 1).onClick(v);
            }
        };
        viewHolder.itemView.setOnClickListener(internalClickListener);
        Intrinsics.checkNotNull(currentItem);
        QuickLinksPluginTheme theme = this.themeColors;
        QuickLinksItemView view = viewHolder.view;
        view.getLabel().setText(currentItem.label);
        // The thumbnail is requested at the image view's layout-param size, which
        // QuickLinksItemView sets to a square icon dimension, and is shaped as a circle.
        Thumbnail imageRequest = new Thumbnail(currentItem.imageUrl, view.getImage().getLayoutParams().width, view.getImage().getLayoutParams().height, 0, Thumbnail.Shape.CIRCLE, false, 40, null);
        imageRequest.into(view.getImage());
        if (theme != null) {
            view.getLabel().setTextColor(theme.listItemLabelColor);
        }
    }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
    Intrinsics.checkNotNullParameter(recyclerView, "parent");
    Context context = recyclerView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    QuickLinksItemView quickLinksItemView = new QuickLinksItemView(context);
    return new QuickLinksViewHolder(quickLinksItemView);
  }

}
