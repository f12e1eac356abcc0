/*
 * Wraps a URL in a MochaLink and appends the stored user access id as a zsb query parameter when
 * one is set.
 */
package com.qualeren.sdk.internal.framework.links;

import android.net.Uri;

import com.qualeren.sdk.MochaLink;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;

public final class MochaLinkFactory implements LinkFactory {
    public final ClientPreferences preferences;

    public MochaLinkFactory(ClientPreferences preferences) {
        this.preferences = preferences;
    }

    public final MochaLink buildLink(String url) {
        MochaLink link;
        if (url == null) {
            // A null URL is wrapped as it is, and the preferences are not read.
            link = new MochaLink(url);
        } else {
            String userAccessId = preferences.userAccessId.getValue();
            if (userAccessId != null) {
                String newUrl = Uri.parse(url).buildUpon().appendQueryParameter("zsb", userAccessId).build().toString();
                link = new MochaLink(newUrl);
            } else {
                link = new MochaLink(url);
            }
        }
        return link;
    }

    /** The link for a stored URL, as buildLink makes it. */
    @Override
    public final MochaLink create(String url) {
        return buildLink(url);
    }
}
