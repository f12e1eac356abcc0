/*
 * State for a shown clear-chat button, carrying whether it is enabled; two instances are equal
 * when their enabled flags match.
 */
package app.chat.screen;

public final class VisibleClearChatButton implements ClearChatButtonState {
    public final boolean enabled;

    public VisibleClearChatButton(boolean enabled) {
        this.enabled = enabled;
    }

    public String toString() {
        return "Visible(enabled=" + this.enabled + ")";
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof VisibleClearChatButton)) return false;
        return this.enabled == ((VisibleClearChatButton) object).enabled;
    }

    public int hashCode() {
        // Boolean.hashCode values, so enabled gives 1231 and disabled 1237.
        return this.enabled ? 1231 : 1237;
    }
}
