/*
 * Panel view for emoji search built on VibesPanelBase. It adds a bottom row of section buttons,
 * inflated in the constructor and placed as the abcBar's context view, and a two-row horizontal
 * preview grid backed by ContentPreviewAdapter. It also shows a pair of popups for emoji variants.
 * The presenter comes from outside through bindModel. Callbacks read it when they are built, so
 * getOnShow, getOnDismiss, createAdapter and setItems should run after a presenter is set.
 * PopupController is shared between reset and showVariantPopup, which dismiss its popups.
 */
package emoji.vibes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener;
import com.qualeren.sdk.internal.SdkUtilsKt;

import kotlin.jvm.functions.Function1;

import app.di.SuggestionsModel;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.ViewsHandler;
import app.links.LongClickHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.search.ContentType;
import app.search.VibesPanelBase;
import app.styles.ActiveItemStyles;
import app.styles.ColorStyles;
import app.styles.DrawableFactory;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;
import app.ui.PopupBackgroundUpdater;
import app.ui.PopupController;
import app.ui.PopupDismissListener;
import app.ui.binding2.SectionsBinding;



import kotlin.coroutines.CoroutineContext;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;


import java.util.List;


import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.ListAdapter;

import androidx.savedstate.SavedStateRegistryController;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlinx.coroutines.CoroutineScope;

import theme.BackgroundDrawableFactory;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class EmojiScreenViewHandler extends VibesPanelBase {
   public final ActiveItemStyles abcBarStyles;
   public ContentPreviewAdapter contentPreviewAdapter;
   public final CatalogSource editor2;
   /**
    * Returned unchanged by getOnHide.
    */
   public final NoOpAction headerProvider;
   public final DrawableFactory keyboardIcons;
   public final SectionsBinding binding2;
   /**
    * Set by VibesPresenter.bindModel and read through getPresenter whenever a callback is built.
    */
   public SuggestionsModel presenter;
   public final PopupController popupManager;
   /**
    * Height of the preview area, reported by getHeightOffset: two emoji rows plus three vertical
    * margins.
    */
   public final int previewHeight;

   public EmojiScreenViewHandler(Context context, ViewsHandler viewsHandler, CatalogSource editor, BackgroundDrawableFactory styles, ColorStyles backgroundStyles, Handler handler, LongClickHandler longClickHandler, ActiveItemStyles abcBarStyles, DrawableFactory keyboardIcons, ThemeProvider repo) {
      super(context, viewsHandler, editor, styles, backgroundStyles, handler, longClickHandler);
      this.editor2 = editor;
      this.abcBarStyles = abcBarStyles;
      this.keyboardIcons = keyboardIcons;
      this.popupManager = new PopupController(context, repo);
      int previewRows = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_size) * 2;
      // With 40px emojis and 8px margins this gives 8 * 3 + 40 * 2 = 104px. The three margins sit
      // above, between and below the two rows used by createLayoutManager.
      this.previewHeight = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_margin) * 3 + previewRows;
      this.headerProvider = NoOpAction.Companion.getDEFAULT_INSTANCE();
      LayoutInflater inflater = LayoutInflater.from(context);
      SectionsBinding binding = (SectionsBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_emojis_bottom_navigation, null, false, null);
      // Width 0 and height MATCH_PARENT (-1); the abcBar that receives the root decides the final
      // size.
      binding.root.setLayoutParams(new ViewGroup.LayoutParams(0, -1));
      RecyclerView sections = binding.sections;
      LinearLayoutManager manager = new LinearLayoutManager(sections.getContext());
      manager.setOrientation(RecyclerView.HORIZONTAL);
      sections.setLayoutManager(manager);
      // The section row is shown inside the base panel's abcBar rather than being added to a
      // parent here.
      this.getBinding().abcBar.setContextView(binding.root);
      this.binding2 = binding;
   }

   @Override
   public final RecyclerView.Adapter createAdapter(ContentType model) {
      // The adapter is kept in contentPreviewAdapter because updateItems submits lists to it.
      // Until createAdapter has run, that field is null.
      return this.contentPreviewAdapter = new ContentPreviewAdapter(new ViewCallbackReference(this.getPresenter(), 2), new VibeLongPressAdapter(this, 1));
   }

   @Override
   public final RecyclerView.LayoutManager createLayoutManager() {
      // Two spans in a horizontal grid mean two rows that scroll sideways, matching the two rows
      // counted in previewHeight.
      return new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
   }

   @Override
   public final void reset() {
      // Open popups are dismissed before the base class resets the panel.
      this.popupManager.dismissAll();
      super.reset();
   }

   @Override
   public final int getHeightOffset() {
      return this.previewHeight;
   }

   @Override
   public final Function0 getOnShow() {
      // A new handler is built on every call and captures the presenter current at that moment.
      return new SearchKeyPressHandler(this.getPresenter(), 0);
   }

   @Override
   public final Function0 getOnHide() {
      return this.headerProvider;
   }

   @Override
   public final Function0 getOnDismiss() {
      // Same handler type as getOnShow with kind 1, also built with the presenter current at the
      // call.
      return new SearchKeyPressHandler(this.getPresenter(), 1);
   }

   @Override
   public final int getHintRes() {
      return R.string.mocha_vibes_emoji_search_hint;
   }

   @Override
   public final void setContentHeight(int index) {
      // Scrolls the section button row so the entry at index is in view; no height is changed
      // here.
      RecyclerView sections = this.binding2.sections;
      VibesPanelBase.scrollIntoVisible(index, sections);
   }

   @Override
   public final void setItems(List sections) {
      // Each call replaces the section row's adapter with a new VibesSectionAdapter. Taps on a
      // section go to the presenter through kind 3.
      this.binding2.sections.setAdapter(new VibesSectionAdapter(sections, (kotlin.jvm.functions.Function1)new ViewCallbackReference(this.getPresenter(), 3), this.abcBarStyles));
   }

   @Override
   public final void applyStyles() {
      SectionsBinding binding = this.binding2;
      View divider = binding.divider;
      ActiveItemStyles styles = this.abcBarStyles;
      // The divider uses the same active-item background colour as the abcBar styles.
      divider.setBackgroundColor(styles.getActiveItemBackgroundColor());
      DrawableFactory icons = this.keyboardIcons;
      Drawable drawable = icons.getDrawableWithTintList(R.drawable.mocha_keyboard_theme_default_backspace, icons.styles.getPrimaryTintList());
      ImageView backspace = binding.bottomRightImage;
      backspace.setImageDrawable(drawable);
      // The image tint from the selected theme's keyboard text colour is applied after the
      // drawable's own tint list, and it decides the final icon colour. The repo must be a
      // ThemeRepository or the cast fails.
      backspace.setImageTintList(ColorStateList.valueOf(((ThemeRepository)styles.repo).getSelectedTheme().resources.getKeyboardTextColor()));
      // The editor given to the constructor must be an InputHandler, because the backspace needs
      // its IME.
      InputHandler imeEditor = (InputHandler)this.editor2;
      MochaIME ime = imeEditor.getIme();
      DeleteKeyOnTouchListener listener = new DeleteKeyOnTouchListener(ime);
      listener.setIME(ime);
      // A new touch listener is made on each applyStyles call, replacing the one from earlier
      // calls.
      backspace.setOnTouchListener(listener);
   }

   @Override
   public final void updateItems(List items) {
      ListAdapter adapter = this.contentPreviewAdapter;
      RecyclerView previewList = this.contentPreviewList;
      // The scroll is posted so it runs on a later pass of the main thread rather than inside the
      // commit callback.
      Runnable commitAction = () -> previewList.post(() -> previewList.scrollToPosition(0));
      // The differ runs commitAction once it has committed the new list; the grid then goes
      // back to its first item.
      adapter.submitList(items, commitAction);
   }

   public final SuggestionsModel getPresenter() {
      return this.presenter;
   }

   /**
    * Dismisses any open popups first, so at most one pair is shown. It then shows two popups
    * anchored on the view: a row of the emoji's variations and a preview tab with the base emoji.
    */
   public final void showVariantPopup(View view, EmojiItemState emoji) {
      // A picked variant goes to the presenter like a tapped emoji.
      Function1<String, Object> onVariantSelected = variant -> { this.getPresenter().onItemSelected(emoji.withEmoji(variant)); return kotlin.Unit.INSTANCE; };
      PopupController popupController = this.popupManager;
      popupController.dismissAll();
      EmojiScreenLifecycleOwner lifecycleOwner = popupController.lifecycleOwner;
      List inactiveStates = CollectionsKt.listOf(new Lifecycle.State[]{Lifecycle.State.INITIALIZED, Lifecycle.State.DESTROYED});
      LifecycleRegistry lifecycleRegistry = lifecycleOwner.lifecycleRegistry;
      // move a fresh or destroyed owner back to CREATED before it hosts the popups
      if (inactiveStates.contains(lifecycleRegistry.getCurrentState())) {
         SavedStateRegistryController controller = lifecycleOwner.savedStateController;
         // Restore runs at most once per registry. A state that is already restored is not
         // restored again before ON_CREATE.
         if (!controller.getSavedStateRegistry().isRestored()) {
            controller.performRestore(null);
         }

         lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
      }

      MutableStateFlow state = popupController.positionState;
      // Placement updates from the controller's position state pass through PopupBackgroundUpdater
      // on each emission.
      Flow source = VariantsPopupViews.placedUpdates(state);
      Flow updates = kotlinx.coroutines.flow.FlowKt.onEach(source, new PopupBackgroundUpdater(popupController, null));
      CoroutineScope scope = popupController.scope;
      CoroutineExceptionHandler exceptionForwarder = util.SdkLogging.coroutineExceptionHandler();
      CoroutineContext coroutineContext = scope.getCoroutineContext().plus(exceptionForwarder);
      // The new scope reuses the controller scope's context plus the exception handler. If that
      // context holds a Job, cancelling the controller scope also stops this collection. A new
      // collection starts on each call.
      kotlinx.coroutines.flow.FlowKt.launchIn(updates, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(coroutineContext));
      // Both popups close before the chosen variant is passed on to the presenter.
      Function1<String, Object> onSelect = variant -> { popupController.dismissAll(); return onVariantSelected.invoke(variant); };
      Context popupContext = popupController.context;
      FrameLayout variantsLayout = new FrameLayout(popupContext);
      // View.INVISIBLE (4): the layout is measured and placed but not drawn.
      variantsLayout.setVisibility(4);
      // A popup's content is not under the window's view tree. The content id and both owners are
      // set on the popup's own root so the views inside can find them.
      variantsLayout.setId(android.R.id.content);
      // 8dp converted to pixels, passed to variantsRow as the spacing value.
      int spacing = SdkUtilsKt.dpToPx(8);
      ViewTreeLifecycleOwner.set(variantsLayout, lifecycleOwner);
      ViewTreeSavedStateRegistryOwner.set(variantsLayout, lifecycleOwner);
      List variations = emoji.variations;
      variantsLayout.addView(VariantsPopupViews.variantsRow(popupController, variations, spacing, onSelect));
      // Both dimensions are WRAP_CONTENT (-2), so the window takes the size of the variants row.
      PopupWindow variantsWindow = new PopupWindow(variantsLayout, -2, -2);
      variantsWindow.setElevation(SdkUtilsKt.dpToPx(8));
      variantsWindow.setOnDismissListener(new PopupDismissListener(popupController));
      variantsWindow.setOutsideTouchable(true);
      kotlin.jvm.functions.Function2 onVariantsShown = VariantsPopupViews.boundsRecorder(popupController, true);
      // The variants window uses the controller's popupOffset, and its bounds recorder gets true.
      // The preview window below uses offset 0 and false.
      PopupController.show(popupController.popupOffset, view, variantsWindow, onVariantsShown);
      // The controller keeps the variants window as primaryPopup and the preview window as
      // secondaryPopup.
      popupController.primaryPopup = variantsWindow;
      FrameLayout previewLayout = new FrameLayout(popupContext);
      previewLayout.setVisibility(4);
      previewLayout.setId(android.R.id.content);
      ViewTreeLifecycleOwner.set(previewLayout, lifecycleOwner);
      ViewTreeSavedStateRegistryOwner.set(previewLayout, lifecycleOwner);
      // The preview tab receives the base emoji and the anchor's width.
      previewLayout.addView(VariantsPopupViews.previewTab(popupController, emoji.emoji, view.getWidth()));
      PopupWindow previewWindow = new PopupWindow(previewLayout, -2, -2);
      previewWindow.setElevation(SdkUtilsKt.dpToPx(8));
      PopupController.show(0, view, previewWindow, VariantsPopupViews.boundsRecorder(popupController, false));
      popupController.secondaryPopup = previewWindow;
   }
}
