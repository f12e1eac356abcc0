/*
 * Binds the search widget's views. inflate merges mocha_search_widget into the given parent, finds
 * each view on that parent and builds one immutable holder, with the recent-searches part bound
 * through RecentSearchesBinding; the getters expose the same views under the widget's own names.
 * Apart from that nested bind, no lookup is checked, so a missing id leaves its field null instead
 * of throwing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.search.MochaPrivateSearchWidget;
import com.qualeren.sdk.search.internal.CustomRecyclerView;

import searchui.RecentSearchesBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class SearchBinding {
    public final RecentSearchesBinding bindingExtras;
    public final FrameLayout leftContainer;
    public final ImageView iconView;
    public final CustomRecyclerView resultsList;
    public final FrameLayout rightContainer;
    public final TextView emptyText;
    /**
     * The parent passed to inflate, since the merged layout has no root of its own.
     */
    public final View root;
    public final RecyclerView suggestionList;
    public final MochaPrivateSearchWidget searchWidget;
    public final TextView titleText;
    /**
     * Also stored as searchContainer, so both names reach one layout.
     */
    public final ConstraintLayout container;

    /**
     * Parameters differ in order from the fields: searchIcon comes tenth, and container fills both
     * container and searchContainer.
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
        this.searchIcon = searchIcon;
        this.searchContainer = container;
    }

    /** The results panel, by the name the settings menu's collapse animation reads it. */
    public final ConstraintLayout searchContainer;

    /** The settings cogwheel (the personalised-search menu). */
    public final ImageView searchIcon;

    /**
     * Inflates mocha_search_widget (a merge layout) into the search widget and binds its views.
     */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout must be inflated into a parent with attachment, so the views become
        // children of parent and the returned view is ignored.
        inflater.inflate(R.layout.mocha_search_widget, parent);
        // Each findViewById result is cast to the matching parameter type by inference; a view of
        // another type throws ClassCastException.
        return new SearchBinding(parent,
                parent.findViewById(R.id.mocha_main_content),
                parent.findViewById(R.id.mocha_ads_container),
                parent.findViewById(R.id.mocha_bottom_container),
                parent.findViewById(R.id.mocha_logo),
                parent.findViewById(R.id.mocha_logo_label),
                parent.findViewById(R.id.mocha_quick_links_horizontal_list),
                parent.findViewById(R.id.mocha_recycler_view),
                parent.findViewById(R.id.mocha_search_label),
                parent.findViewById(R.id.mocha_settings_cogwheel),
                parent.findViewById(R.id.private_search),
                RecentSearchesBinding.bind(parent.findViewById(R.id.mocha_recent_searches)));
    }

    // The search widget's names for the views above.
    public final ConstraintLayout getMainContent() { return container; }
    /**
     * Each getter returns the field filled from the id it is named after, e.g.
     * getMochaAdsContainer returns leftContainer, found by mocha_ads_container.
     */
    public final FrameLayout getMochaAdsContainer() { return leftContainer; }
    public final FrameLayout getMochaBottomContainer() { return rightContainer; }
    public final ImageView getMochaLogo() { return iconView; }
    public final TextView getMochaLogoLabel() { return titleText; }
    public final RecyclerView getMochaQuickLinksHorizontalList() { return suggestionList; }
    public final CustomRecyclerView getMochaRecyclerView() { return resultsList; }
    public final TextView getMochaSearchLabel() { return emptyText; }
    /**
     * Returns searchIcon, the field filled from mocha_settings_cogwheel.
     */
    public final ImageView getMochaSettingsCogwheel() { return searchIcon; }
    public final MochaPrivateSearchWidget getPrivateSearch() { return searchWidget; }
    public final RecentSearchesBinding getRecentSearches() { return bindingExtras; }


}
