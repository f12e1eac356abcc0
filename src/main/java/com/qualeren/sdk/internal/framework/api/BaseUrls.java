package com.qualeren.sdk.internal.framework.api;

/**
 * The base URLs of the SDK's network clients. Each client names its own host; the system property
 * {@code servers.base} (for example {@code http://127.0.0.1:8080/}), when set, replaces every host
 * with that root followed by the client's path there.
 */
public final class BaseUrls {

    /** The system property that points every client at one root. */
    public static final String SETTING = "servers.base";

    public static final String EVENTS_PATH = "track/";
    public static final String SYNC_API_PATH = "sync/api/";
    public static final String SYNC_DATA_PATH = "sync/data/";
    public static final String TENOR_PATH = "tenor/";
    public static final String SUGGESTIONS_PATH = "search/";
    public static final String MODELS_PATH = "files/";

    /**
     * The URL a client should use: {@code named} when the setting is unset or empty, else the
     * setting's root with {@code path} appended.
     */
    public static String of(String named, String path) {
        String root = System.getProperty(SETTING);
        if (root == null || root.isEmpty()) {
            return named;
        }
        return root.endsWith("/") ? root + path : root + "/" + path;
    }

    /**
     * A file URL (models and other downloads): {@code named} when the setting is unset or empty,
     * else the setting's root, then {@link #MODELS_PATH}, then the named URL's path without its
     * leading slash, so "https://assets.example/models/en/x/" becomes ROOT + "files/models/en/x/".
     */
    public static String ofFile(String named) {
        String root = System.getProperty(SETTING);
        if (root == null || root.isEmpty()) {
            return named;
        }
        String path = java.net.URI.create(named).getRawPath();
        if (path == null) {
            path = "";
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return of(named, MODELS_PATH + path);
    }
}
