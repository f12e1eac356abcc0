package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.search.MochaPrivateSearchWidget;
import com.qualeren.sdk.search.internal.CustomRecyclerView;

import searchui.RecentSearchesBinding;

/**
 * Holds the search screen views. Nothing is looked up here; callers pass in views they have
 * already found.
 */
public final class SearchBinding {
    public final RecentSearchesBinding bindingExtras;
    public final FrameLayout leftContainer;
    public final ImageView iconView;
    public final CustomRecyclerView resultsList;
    public final FrameLayout rightContainer;
    public final TextView emptyText;
    public final View root;
    public final RecyclerView suggestionList;
    public final MochaPrivateSearchWidget searchWidget;
    public final TextView titleText;
    public final ConstraintLayout container;

    /**
     * Argument order matters because several parameters share types (two FrameLayouts, ImageViews,
     * TextViews), so swapped arguments still compile.
     */
    public SearchBinding(View root, ConstraintLayout container, FrameLayout leftContainer, FrameLayout rightContainer, ImageView iconView, TextView titleText, RecyclerView suggestionList, CustomRecyclerView resultsList, TextView emptyText, ImageView searchIcon, MochaPrivateSearchWidget searchWidget, RecentSearchesBinding bindingExtras) {
        this.root = root;
        this.container = container;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.iconView = iconView;
        this.titleText = titleText;
        this.suggestionList = suggestionList;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
        this.searchWidget = searchWidget;
        this.bindingExtras = bindingExtras;
    }


}
