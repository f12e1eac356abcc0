/*
 * Base type for chat list rows; each row reports an integer id.
 */
package app.chat.screen;

public abstract class ListItem {
    public abstract int getId();
}
