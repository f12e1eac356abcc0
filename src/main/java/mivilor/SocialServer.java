package mivilor;

/**
 * Base URL of the social-hub feed server. The system property "servers.base" (a base such as
 * "http://127.0.0.1:8080/") points the client at "&lt;base&gt;social/" instead.
 */
public final class SocialServer {
    public static final String DEFAULT_BASE_URL = "https://social.api.example/";

    private SocialServer() {
    }

    public static String baseUrl() {
        String base = System.getProperty("servers.base");
        return base != null ? base + "social/" : DEFAULT_BASE_URL;
    }
}
