package app.prefs;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a layout whose root is its title (the keyboard settings' header row). The
 * view-update tasks keep their last snapshot in primary.
 */
public final class SessionHelper implements ViewBinding {
    private final View rootView;
    public final Object title;
    /** The last JSON snapshot a view-update task compared with. */
    public Object primary;

    public SessionHelper(final View rootView, final View title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
