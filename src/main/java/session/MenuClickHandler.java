package session;

import menu.MenuButton;

/** Told of every tap on a sticky top bar menu button, before the button's own action runs. */
public interface MenuClickHandler {
    void onMenuClicked(MenuButton button);
}
