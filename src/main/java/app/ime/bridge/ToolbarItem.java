/*
 * Mutable model of a toolbar button. The visibility, enabled, label and icon setters store the
 * value, then call notifyChanged. notifyChanged invokes primaryAction first and then each listener
 * in list order; other fields change without any notification.
 */
package app.ime.bridge;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public abstract class ToolbarItem {
    /** The button's id, as the toolbar configuration names it ("logo" for the brand logo). */
    public String id;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public int labelRes;
    public int iconRes;
    public boolean visible;
    public int notificationCount;
    public boolean enabled;
    public boolean backButtonVisible;
    public String title;
    public String subtitle;
    /**
     * Defaults to true; ReturnButtonItem sets it to false in its constructor.
     */
    public boolean tintOff = true;
    public final ArrayList<Function0> listeners = new ArrayList<>();

    public final void setVisible(boolean value) {
        this.visible = value;
        notifyChanged();
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
        notifyChanged();
    }

    public final void setLabelRes(int value) {
        this.labelRes = value;
        notifyChanged();
    }

    public final void setIconRes(int value) {
        this.iconRes = value;
        notifyChanged();
    }

    public void notifyChanged() {
        Function0 action = this.primaryAction;
        if (action != null) {
            action.invoke();
        }
        // The list is walked directly, so a listener that adds or removes listeners here makes the
        // ArrayList iterator throw ConcurrentModificationException.
        for (Function0 listener : this.listeners) {
            listener.invoke();
        }
    }

    public abstract void performAction();
}
