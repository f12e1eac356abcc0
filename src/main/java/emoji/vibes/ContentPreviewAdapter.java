/*
 * Shows emoji cells in the content preview grid as a ListAdapter, which EmojiItemDiffCallback
 * diffs by emoji string and variations. Each cell is a square EmojiView with a borderless
 * selectable background. On each bind the cell gets a click handler for its current item, and a
 * long-press handler only when the item has variations. Both handlers forward to the callbacks
 * given at construction, which EmojiScreenViewHandler.createAdapter supplies.
 */
package emoji.vibes;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.ads.inline.ClickDispatcher2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ContentPreviewAdapter extends ListAdapter {
   public final Function1 clickListener;
   public final Function2 longClickListener;

   /**
    * The parameters have concrete callback types, but the fields keep them only as Function1 and
    * Function2.
    */
   public ContentPreviewAdapter(ViewCallbackReference clickListener, VibeLongPressAdapter longClickListener) {
      super(new EmojiItemDiffCallback());
      this.clickListener = clickListener;
      this.longClickListener = longClickListener;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EmojiVariantViewHolder viewHolder = (EmojiVariantViewHolder)holder;
      Object item = this.getItem(position);
      EmojiItemState state = (EmojiItemState)item;
      Function1 clickListener = this.clickListener;
      Function2 longClickListener = this.longClickListener;
      EmojiView emojiView = viewHolder.emojiView;
      emojiView.setEmoji(state.emoji);
      emojiView.setHasVariants(!state.variations.isEmpty());
      // Recycled holders keep the listeners from their earlier item. Setting null in the else
      // branch stops a cell without variations from opening the popup of a previous emoji.
      if (emojiView.getHasVariants()) {
         // Kind 0 makes LongClickListener call longClickListener directly with the pressed view
         // and this state.
         emojiView.setOnLongClickListener(new LongClickListener(longClickListener, state, 0));
      } else {
         emojiView.setOnLongClickListener(null);
      }

      // A new click listener is set on every bind, so it always carries the state of the current
      // position.
      emojiView.setOnClickListener(new ClickDispatcher2(4, clickListener, state));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      EmojiView emojiView = new EmojiView(context);
      Context viewContext = emojiView.getContext();
      // The same dimension is used for width and height, so every preview cell is square.
      int size = viewContext.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_size);
      emojiView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
      TypedValue value = new TypedValue();
      // Passing true resolves references, so value.resourceId is the theme's borderless selectable
      // background drawable.
      emojiView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true);
      emojiView.setBackgroundResource(value.resourceId);
      return new EmojiVariantViewHolder(emojiView);
   }
}
