package databinding;

import android.view.View;

/**
 * The views of the settings picker dialogue (layout mocha_settings_picker_item_dialogue), bound by
 * id: the root doubles as the background that cancels on a tap.
 */
public final class DialogueBinding {
    public View root;
    public View background;
    public View foreground;
    public View negativeButton;
    public View picker;
    public View positiveButton;
    public View title;
}
