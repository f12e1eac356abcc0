package app.ime.bridge;

/**
 * The stack of screens shown in place of the keyboard; ScreenNavigator is the implementation.
 */
public interface KeyboardNavigator {
    AdvertHost peekScreen();

    void push(AdvertHost screen);

    void clear();
}
