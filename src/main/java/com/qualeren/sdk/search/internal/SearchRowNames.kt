package com.qualeren.sdk.search.internal

import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.ProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchViewHolder
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper

/** The text colour of the widget's rows: white in dark mode, else the theme's key text colour. */
val SearchTheme.textColor: Int get() = resolveTextColor()

/** The thumbnail loader of a brand row. */
val SearchViewHolder.helper: ViewHolderHelper get() = viewHolderHelper

/** The thumbnail loader of a product row. */
val ProductViewHolder.helper: ViewHolderHelper get() = viewHolderHelper

/** The dimension resource of the quick-link title's top padding. */
val com.qualeren.sdk.search.internal.viewholder.QuickLinksTitleViewHolder.topPaddingRes: Int get() = titleMargin
