/*
 * Base type for keyboard themes: each is serializable and exposes a string id.
 */
package app.theme;

import java.io.Serializable;

public abstract class KeyboardTheme2 implements Serializable {
    public abstract String getId();
}
