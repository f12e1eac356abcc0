/*
 * A flag that can be read and set; KeyboardDragHandler keeps drag start and end values of it.
 */
package app.keyboard;

public interface ExpansionState {
    boolean isExpanded();

    void setExpanded(boolean expanded);
}
