/*
 * Forwards a tap on a recent-search row to the owning RecentsAdapter: it carries the row's query
 * and a kind, and on click passes the query to onSearchClick for kind 0 or to onRemoveClick
 * otherwise.
 */
package com.qualeren.sdk.search.internal.recents;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class RecentClickListener implements View.OnClickListener {
    public final RecentsAdapter adapter;
    public final int kind;
    public final String query;

    public RecentClickListener(RecentsAdapter recentsAdapter, String str, int i) {
        this.kind = i;
        this.adapter = recentsAdapter;
        this.query = str;
    }

    @Override
    public final void onClick(View view) {
        int act = this.kind;
        String str;
        RecentsAdapter rAdapeter;

        // kind 0 is a click on the row, any other kind a click on its remove icon
        switch (act) {
            case 0:
                rAdapeter = this.adapter;
                str = this.query;

                // Callbacks are read at click time, so ones assigned after binding still apply; a
                // null callback makes the tap do nothing.
                Function1 function1 = rAdapeter.onSearchClick;
                if (function1 != null) {
                    // Throws NullPointerException if the row was bound with a null query.
                    Objects.requireNonNull(str);
                    function1.invoke(str);
                    return;
                }
                return;
            default:
                rAdapeter = this.adapter;
                str = this.query;

                Function1 function12 = rAdapeter.onRemoveClick;
                if (function12 != null) {
                    Objects.requireNonNull(str);
                    function12.invoke(str);
                    return;
                }
                return;
        }
    }
}
