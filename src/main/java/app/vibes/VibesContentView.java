/*
 * A content-preview panel that shows vibes in a horizontal list, with a separate horizontally
 * scrolling sections list. The constructor inflates the sections layout and installs its root as
 * the abcBar's context view. createAdapter builds the preview adapter for GIFs or stickers,
 * updateItems feeds it, and setItems replaces the sections adapter. Most methods read the
 * SuggestionsModel through getPresenter, so the presenter field must be assigned before they run,
 * and createAdapter must run before updateItems.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.SuggestionsModel;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.ViewsHandler;
import app.links.LongClickHandler;
import app.search.ContentType;
import app.search.PanelType;
import app.search.VibesPanelBase;
import app.styles.ActiveItemStyles;
import app.styles.ColorStyles;
import app.ui.binding2.DividedSectionsBinding;
import app.vibes3.VibeListAdapter;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import theme.BackgroundDrawableFactory;
import ui.animation2.SettleRunnable;

import java.util.List;

public final class VibesContentView extends VibesPanelBase {
    public final Context context;
    public final ViewsHandler viewsHandler;
    public final BackgroundDrawableFactory styles;
    public final ColorStyles backgroundStyles;
    public final Handler handler;
    public final ActiveItemStyles abcBarStyles;
    public final StylesHolder placeholdersAdapterFactory;
    /**
     * Set by createAdapter and replaced on each call. updateItems throws until it has been set.
     */
    public VibeListAdapter contentPreviewAdapter;
    public boolean attached;
    public final kotlin.Lazy spanCountLazy;
    public final VibesViewFactory onHide;
    public final kotlin.Lazy footerLazy;
    /**
     * Assigned from outside after construction. getPresenter throws
     * UninitializedPropertyAccessException while it is null.
     */
    public SuggestionsModel presenter;
    public final kotlin.Lazy emptyStateLazy;
    public final kotlin.Lazy emptyState;

    @Override
    public final kotlin.jvm.functions.Function0 getOnShow() {
        // Each call creates a new handler with the presenter as it is at that moment, so this
        // getter also needs the presenter set. The dismiss handler differs only by its second
        // argument, 1.
        return new SearchKeyHandler(getPresenter(), 0);
    }

    @Override
    public final int getHeightOffset() {
        // The lazy value is computed on the first call and reused afterwards, and it must be a
        // Number.
        return ((Number) this.spanCountLazy.getValue()).intValue();
    }

    @Override
    public final kotlin.jvm.functions.Function0 getOnHide() {
        // Unlike onShow and onDismiss, this returns the same instance every time.
        return this.onHide;
    }

    @Override
    public final kotlin.jvm.functions.Function0 getOnDismiss() {
        return new SearchKeyHandler(getPresenter(), 1);
    }

    public final DividedSectionsBinding binding;

    public VibesContentView(Context context, ViewsHandler viewHandler, CatalogSource editor,
            BackgroundDrawableFactory styles,
            ColorStyles backgroundStyles, Handler handler, LongClickHandler longClickHandler, ActiveItemStyles abcBarStyles,
            StylesHolder placeholdersAdapterFactory) {
        super(context, viewHandler, editor, styles, backgroundStyles, handler, longClickHandler);
        this.context = context;
        this.viewsHandler = viewHandler;
        this.styles = styles;
        this.backgroundStyles = backgroundStyles;
        this.handler = handler;
        this.abcBarStyles = abcBarStyles;
        this.placeholdersAdapterFactory = placeholdersAdapterFactory;
        this.spanCountLazy = kotlin.LazyKt.lazy(new VibesViewFactory(this, 0));
        this.onHide = new VibesViewFactory(this, 2);
        this.emptyStateLazy = kotlin.LazyKt.lazy(new VibesViewFactory(this, 3));
        this.emptyState = kotlin.LazyKt.lazy(new StaggeredLayoutFactory());

        LayoutInflater inflater = LayoutInflater.from(context);
        DividedSectionsBinding sectionsBinding = (DividedSectionsBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.mocha_vibes_bottom_navigation, null, false, null);
        // -1 is MATCH_PARENT for the height, and the width starts at 0.
        sectionsBinding.getRoot().setLayoutParams(
                new ViewGroup.LayoutParams(0, -1));
        RecyclerView recyclerView = sectionsBinding.sections;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // This manager belongs to the sections list and is separate from the one
        // createLayoutManager returns for the preview list.
        recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().abcBar.setContextView(sectionsBinding.getRoot());
        this.binding = sectionsBinding;
        this.footerLazy = kotlin.LazyKt.lazy(new VibesViewFactory(this, 1));
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public final int getHintRes() {
        VibeViewParams params = (VibeViewParams) getPresenter().getValue();
        // Returns 0 while the presenter holds no params yet.
        return params != null ? params.searchHint : 0;
    }

    @Override
    public final RecyclerView.Adapter createAdapter(ContentType type) {
        int contentHeight;
        // Example: PanelType.sticker uses the sticker size dimension, in pixels, as the item
        // height. emoji throws IllegalArgumentException, and any other type throws
        // NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(type, PanelType.emoji)) {
            throw new IllegalArgumentException("type not supported");
        } else if (Intrinsics.areEqual(type, PanelType.gif)) {
            contentHeight = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_height);
        } else if (Intrinsics.areEqual(type, PanelType.sticker)) {
            contentHeight = context.getResources().getDimensionPixelSize(R.dimen.mocha_content_preview_stickers_size);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The item callback wraps the presenter with code 2, so the presenter must be set before
        // this runs.
        VibeListAdapter adapter = new VibeListAdapter(contentHeight, new VibesFunctionReference(getPresenter(), 2), styles);
        // Kept so that updateItems submits to the most recently created adapter.
        contentPreviewAdapter = adapter;
        return adapter;
    }

    @Override
    public final void updateItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        androidx.recyclerview.widget.ListAdapter adapter = contentPreviewAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentPreviewAdapter");
            throw null;
        }
        SettleRunnable runnable = new SettleRunnable(this, 13);
        // ListAdapter diffs against the current list and runs the SettleRunnable once the new list
        // has been committed.
        adapter.submitList(items, runnable);
    }

    @Override
    public final void setContentHeight(int contentPreviewHeight) {
        RecyclerView sections = binding.sections;
        Intrinsics.checkNotNullExpressionValue(sections, "sections");
        VibesPanelBase.scrollIntoVisible(contentPreviewHeight, sections);
    }

    @Override
    public final void setItems(List sections) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        // Each call builds a new sections adapter that replaces the old one. Its callback wraps
        // the presenter with code 3.
        binding.sections.setAdapter(new VibesSectionAdapter(sections, new VibesFunctionReference(getPresenter(), 3), abcBarStyles));
    }

    @Override
    public final void applyStyles() {
        VibeViewParams params = (VibeViewParams) getPresenter().getValue();
        // A null params value hides the divider and image in the same way as a false flag.
        if (params != null && params.showBottomRightImage) {
            binding.divider.setBackgroundColor(abcBarStyles.getActiveItemBackgroundColor());
            // 0 is View.VISIBLE and 8, below, is View.GONE, so the hidden views take no layout
            // space.
            binding.divider.setVisibility(0);
            // Params are read a second time. If they are null by now, the image is still shown but
            // has no drawable.
            VibeViewParams params2 = (VibeViewParams) getPresenter().getValue();
            Drawable drawable = params2 != null ? params2.bottomRightImageDrawable : null;
            ImageView imageView = binding.bottomRightImage;
            imageView.setImageDrawable(drawable);
            // A new click listener bound to this view is set on every call.
            imageView.setOnClickListener(new BottomImageClickListener(this));
            Intrinsics.checkNotNullExpressionValue(imageView, "bottomRightImage");
            imageView.setVisibility(0);
        } else {
            View divider = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "divider");
            divider.setVisibility(8);
            View bottomRightImage = binding.bottomRightImage;
            Intrinsics.checkNotNullExpressionValue(bottomRightImage, "bottomRightImage");
            bottomRightImage.setVisibility(8);
        }
    }

    public final SuggestionsModel getPresenter() {
        SuggestionsModel presenter = this.presenter;
        // Works like a Kotlin lateinit property: reading it before assignment throws
        // UninitializedPropertyAccessException instead of returning null.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }
}
