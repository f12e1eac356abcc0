package menu;

/**
 * A button of the sticky top bar's menu. A tap sends a button-tapped event named by text (none when
 * text is null) with deepLinkUrl, hands the button to the bar's MenuClickHandler and then runs onClicked.
 */
public abstract class MenuButton {
    public final String text;
    public final String deepLinkUrl;

    protected MenuButton(String text, String deepLinkUrl) {
        this.text = text;
        this.deepLinkUrl = deepLinkUrl;
    }

    /** The button's own action, run after the menu click handler. */
    public abstract void onClicked();
}
