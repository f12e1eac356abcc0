/*
 * Connects the emoji screen to EmojiScreenViewHandler. The constructor wires the search back
 * button and the vibes list's expand and collapse listeners. bindModel gives the model to the
 * handler, and showError builds the main emoji grid and its layout manager. Item lists reach the
 * grid through showItems and showHistory. navigateBack resets the handler, which closes popups,
 * before the base class navigates. bindModel should run before showError, whose click callback
 * captures the presenter when it is built.
 */
package emoji.vibes;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import app.di.SuggestionsModel;
import app.ime.bridge.ViewsHandler;
import app.search.SearchScreenBase;

import androidx.core.view.ViewCompat;

import app.keyboard.KeyboardDragHandler;

import java.util.ArrayList;
import java.util.List;


public final class VibesPresenter extends SearchScreenBase {
   public final Context context;
   public final EmojiScreenViewHandler emojiScreenViewHandler;
   public final EmojiClickAnimatorHolder emojisAdapterFactory;

   public VibesPresenter(Context context, ViewsHandler viewsHandler, EmojiScreenViewHandler emojiScreenViewHandler, EmojiClickAnimatorHolder emojisAdapterFactory) {
      super(viewsHandler, emojiScreenViewHandler);
      this.context = context;
      this.emojiScreenViewHandler = emojiScreenViewHandler;
      this.emojisAdapterFactory = emojisAdapterFactory;
      // The handler is built inside the click, so it uses whatever presenter is set at click time.
      emojiScreenViewHandler.getBinding().searchBackButton.setOnClickListener(v -> new SearchKeyPressHandler(this.emojiScreenViewHandler.getPresenter(), 1).invoke());
      ExpandableRecyclerView vibes = emojiScreenViewHandler.getBinding().vibes;
      DisplayFlagSetter onExpand = new DisplayFlagSetter(this, 0);
      DisplayFlagSetter onCollapse = new DisplayFlagSetter(this, 1);
      vibes.setScrollListener(viewsHandler);
      KeyboardDragHandler expandHelper = vibes.getHeightManager();
      expandHelper.view = vibes;
      expandHelper.viewsHandler = viewsHandler;
      expandHelper.expandListener = onExpand;
      // The height manager's fields are set directly: kind 0 runs on expand and kind 1 on
      // collapse.
      expandHelper.collapseListener = onCollapse;
   }

   @Override
   public final void bindModel(SuggestionsModel presenter) {
      EmojiScreenViewHandler handler = this.emojiScreenViewHandler;
      handler.presenter = presenter;
   }

   @Override
   public final void showError(Object state) {
      Context context = this.context;
      float itemSize = context.getResources().getDimension(R.dimen.mocha_vibes_emoji_item_size);
      // Row height is the item size plus spacing on both sides. With 48px items and 4px spacing it
      // is 56px.
      float rowHeight = context.getResources().getDimension(R.dimen.mocha_vibes_spacing) * 2 + itemSize;
      int spanCount = context.getResources().getInteger(R.integer.mocha_vibes_emoji_default_span_count);
      // In a horizontal grid the span count is the number of rows.
      GridLayoutManager manager = new GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false);
      EmojiScreenViewHandler handler = this.emojiScreenViewHandler;
      View vibes = handler.getBinding().vibes;
      // A laid-out view with no pending layout has its final height, so the row count is computed
      // now. Otherwise the listener computes it once layout happens.
      if (ViewCompat.isLaidOut(vibes) && !vibes.isLayoutRequested()) {
         // For a 180px tall list and 56px rows, 180 / 56 = 3.2 truncates to 3 rows.
         int rows = (int)(vibes.getHeight() / rowHeight);
         // A list shorter than one row yields 0, and the default span count is used instead.
         manager.setSpanCount(rows != 0 ? rows : spanCount);
      } else {
         vibes.addOnLayoutChangeListener(new SpanCountLayoutListener(rowHeight, manager, spanCount));
      }

      // The click callback captures the handler's presenter at this moment.
      ViewCallbackReference onClick = new ViewCallbackReference(handler.getPresenter(), 1);
      VibeLongPressAdapter onLongClick = new VibeLongPressAdapter(handler, 0);
      EmojiClickAnimatorHolder factory = this.emojisAdapterFactory;
      // The new adapter and the grid manager are handed to the handler together.
      handler.applyTheme(new VibesEmojisAdapter(factory.animator, onClick, onLongClick), manager);
   }

   @Override
   public final void showItems(List items) {
      this.emojiScreenViewHandler.submitWhenLaidOut(items);
   }

   @Override
   public final void showIcon(Drawable iconDrawable, int position) {
      this.emojiScreenViewHandler.showVibes(iconDrawable, position);
   }

   @Override
   public final void showHistory(ArrayList emojisRows) {
      ListAdapter adapter = this.emojiScreenViewHandler.vibesAdapter;
      // Lists go straight to the handler's vibesAdapter, without the scroll back to the start that
      // updateItems does for the preview grid.
      adapter.submitList(emojisRows);
   }

   @Override
   public final void navigateBack() {
      // Popups are dismissed and the panel reset before the base class navigates back.
      this.emojiScreenViewHandler.reset();
      super.navigateBack();
   }
}
