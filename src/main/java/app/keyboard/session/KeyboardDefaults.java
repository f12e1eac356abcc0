package app.keyboard.session;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The default properties that the analytics graphs start from: spec A for the keyboard's session
 * analytics, spec B for the app's analytics. Both start empty; the sinks add their own properties.
 */
public final class KeyboardDefaults {
    public static final Provider<Map<String, Object>> defaultSpecA = Collections::emptyMap;

    public static final Provider<Map<String, Object>> defaultSpecB = Collections::emptyMap;

    private KeyboardDefaults() {
    }
}
