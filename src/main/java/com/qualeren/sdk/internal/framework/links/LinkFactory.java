package com.qualeren.sdk.internal.framework.links;

import com.qualeren.sdk.MochaLink;

/** Turns a stored link URL into the link the SDK hands out (MochaLinkFactory adds the user's access id). */
public interface LinkFactory {
    MochaLink create(String url);
}
