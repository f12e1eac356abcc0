// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the logs feature configuration (intake endpoint, plugins, event mapper).
package g7;

import java.util.List;

public final class c_2 {
    public final String b;
    public final List c;
    public final c8.a_2 d;

    public c_2(String endpointUrl, List plugins, c8.a_2 eventMapper) {
        this.b = endpointUrl;
        this.c = plugins;
        this.d = eventMapper;
    }
}
