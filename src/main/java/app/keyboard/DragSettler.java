package app.keyboard;

import app.ime.bridge.KeyboardViewManager;

/**
 * Runs once the keyboard's height stopped changing (after a drag or its animation): records
 * whether it ended fully expanded or collapsed and tells the matching listener. A height in
 * between changes nothing.
 */
public final class DragSettler implements Runnable {
    private final KeyboardDragHandler dragHandler;

    public DragSettler(final KeyboardDragHandler dragHandler) {
        this.dragHandler = dragHandler;
    }

    @Override
    public void run() {
        final int height = ((KeyboardViewManager) dragHandler.getViewsHandler()).getKeyboardContentHeight();
        if (height == dragHandler.getMaxExpandHeight()) {
            if (dragHandler.expansion != null) dragHandler.expansion.setExpanded(true);
            if (dragHandler.expandListener != null) dragHandler.expandListener.invoke();
        } else if (height == dragHandler.getCollapsedHeight()) {
            if (dragHandler.expansion != null) dragHandler.expansion.setExpanded(false);
            if (dragHandler.collapseListener != null) dragHandler.collapseListener.invoke();
        }
    }
}
