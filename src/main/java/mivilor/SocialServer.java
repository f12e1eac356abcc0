package mivilor;

import com.qualeren.sdk.internal.framework.api.BaseUrls;

/** Base URL of the social-hub feed server; the setting in BaseUrls points it at "&lt;base&gt;social/". */
public final class SocialServer {
    public static final String DEFAULT_BASE_URL = "https://social.api.example/";

    private SocialServer() {
    }

    public static String baseUrl() {
        return BaseUrls.of(DEFAULT_BASE_URL, "social/");
    }
}
