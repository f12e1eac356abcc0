// Stand-in for the Nimbus SDK (com.adsbynimbus, not served here): only the session id that requests carry.
package com.adsbynimbus;

import java.util.UUID;

public final class Nimbus {
    /** One id for the app's process; every auction request of that process sends it. */
    public static final String sessionId = UUID.randomUUID().toString();

    private Nimbus() {
    }
}
