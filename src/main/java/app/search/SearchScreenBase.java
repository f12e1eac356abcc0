/*
 * Builds and switches the content area of a search panel: the views belong to a VibesPanelBase
 * handler, and placement in the keyboard goes through the ViewsHandler. showContentPreview must
 * run before showContent. It creates the result list and the empty-results placeholder that
 * showContent later toggles, so calling showContent first throws an uninitialized-property
 * exception. The search field is read through a property reference on the handler's binding, and
 * back navigation hands off to the handler's reset.
 */
package app.search;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.internal.SdkUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import app.di.SuggestionsPresenter;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;
import androidx.core.graphics.ColorUtils;
import theme.BackgroundDrawableFactory;

public abstract class SearchScreenBase implements SuggestionsPresenter {
    public final ViewsHandler viewsHandler;
    public final VibesPanelBase genericScreenViewHandler;
    /**
     * getSearchField reads this through get() and casts the value to TextView, so whatever it
     * yields must be a TextView.
     */
    public final ReceiverPropertyReference searchField;

    public SearchScreenBase(ViewsHandler viewsHandler, VibesPanelBase genericScreenViewHandler) {
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(genericScreenViewHandler, "genericScreenViewHandler");
        this.viewsHandler = viewsHandler;
        this.genericScreenViewHandler = genericScreenViewHandler;
        this.searchField = new ReceiverPropertyReference(genericScreenViewHandler.getBinding());
    }

    /**
     * Not final, so a subclass can replace this default of resetting the whole panel.
     */
    public void navigateBack() {
        this.genericScreenViewHandler.reset();
    }

    public final TextView getSearchField() {
        Object value = this.searchField.get();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * GONE (8) rather than INVISIBLE, so the button also gives up its space in the layout.
     */
    public final void hideBackButton() {
        View backButton = this.genericScreenViewHandler.getBinding().searchBackButton;
        Intrinsics.checkNotNullExpressionValue(backButton, "searchBackButton");
        backButton.setVisibility(8);
    }

    /**
     * Overlays are raised first (the panel over the keys again); then the panel's focus holder
     * takes focus, so the search field gives it up (FocusListener kind 2).
     */
    public final void focusSearch() {
        ((KeyboardViewManager)this.viewsHandler).bringOverlaysToFront();
        this.genericScreenViewHandler.getBinding().focus.requestFocus();
    }

    /**
     * Rebuilds both children of the handler's frame. The first is a RecyclerView with the
     * handler's layout manager, an emoji spacing decoration and the adapter for the given content
     * type. The second is a centred icon-plus-message placeholder. Both start GONE and are stored
     * on the handler so that showContent can toggle them later.
     */
    public final void showContentPreview(ContentType binding) {
        VibesPanelBase handler = this.genericScreenViewHandler;
        Context context;
        RecyclerView list = new RecyclerView(context = handler.getContext(), null);
        // Full width (-1), with the height wrapping its rows (-2).
        list.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        list.setLayoutManager(handler.createLayoutManager());
        Context listContext = list.getContext();
        Intrinsics.checkNotNullExpressionValue(listContext, "getContext(...)");
        list.addItemDecoration(new EmojiSpacingDecoration(listContext, binding));
        list.setAdapter(handler.createAdapter(binding));
        // Hidden until showContent makes it visible.
        list.setVisibility(8);
        handler.contentPreviewList = list;
        // Placeholder shown when the search returns nothing
        LinearLayout emptyLayout = new LinearLayout(context);
        // The placeholder gets a fixed height from the handler's offset instead of wrapping its
        // two children.
        int height = handler.getHeightOffset();
        emptyLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
        // Vertical orientation (1) with centre gravity (17) stacks the icon above the message in
        // the middle of that height.
        emptyLayout.setOrientation(1);
        emptyLayout.setGravity(17);
        ImageView icon = new ImageView(emptyLayout.getContext());
        BackgroundDrawableFactory theme = handler.getStyles();
        icon.setImageDrawable(theme.createEmptyResultsDrawable());
        icon.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        TextView message = new TextView(emptyLayout.getContext());
        int textColor = theme.currentTheme().getKeyboardTextColor();
        // Same color at half of its alpha
        message.setTextColor(ColorUtils.setAlphaComponent(textColor, (int) (Color.alpha(textColor) * 50 * 0.01F)));
        message.setText(R.string.mocha_vibes_search_no_results);
        // Unit 1 is dp, so the 16 scales with screen density.
        message.setTextSize(1, 16.0F);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        // dpToPx turns the 6 dp gap between icon and message into pixels.
        params.topMargin = SdkUtilsKt.dpToPx(6);
        message.setLayoutParams(params);
        emptyLayout.addView(icon);
        emptyLayout.addView(message);
        emptyLayout.setVisibility(8);
        handler.emptyContentPreview = emptyLayout;
        // Clearing first lets a repeated call replace the old list and placeholder instead of
        // stacking more children in the frame.
        ViewGroup container = (FrameLayout) handler.frameLayout.getValue();
        container.removeAllViews();
        RecyclerView contentPreviewList = handler.contentPreviewList;
        // Both fields were assigned just above, so these uninitialized-property checks pass on
        // this path.
        if (contentPreviewList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentPreviewList");
            throw null;
        }
        // The list is added first and the placeholder second, so the placeholder draws above the
        // list in the frame.
        container.addView(contentPreviewList);
        LinearLayout emptyContentPreview = handler.emptyContentPreview;
        if (emptyContentPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyContentPreview");
            throw null;
        }
        container.addView(emptyContentPreview);
    }

    /**
     * Places the frame above the toolbar through the keyboard view manager, then shows the result
     * list and hides the placeholder. It throws if showContentPreview has not created them yet.
     */
    public final void showContent() {
        VibesPanelBase handler = this.genericScreenViewHandler;
        FrameLayout contentFeedLayout = (FrameLayout)handler.frameLayout.getValue();
        ((KeyboardViewManager)handler.viewsHandler).showViewAboveToolbar(contentFeedLayout, true);
        handler = this.genericScreenViewHandler;
        View previewList = (View)handler.contentPreviewList;
        if (previewList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentPreviewList");
            throw null;
        } else {
            previewList.setVisibility(0);
            handler = this.genericScreenViewHandler;
            View emptyPreview = (View)handler.emptyContentPreview;
            if (emptyPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyContentPreview");
                throw null;
            } else {
                emptyPreview.setVisibility(8); // emptyContentPreview
            }
        }
    }
}
