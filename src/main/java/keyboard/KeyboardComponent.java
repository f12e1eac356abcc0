package keyboard;

import android.content.Context;

import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ViewsHandler;

import components.Component;

/** The remove-ads button's graph: the keyboard's context, views handler and lifecycle owner. */
public final class KeyboardComponent implements Component {
    public KeyboardComponent self;
    public Context context;
    public ViewsHandler viewsHandler;
    public LifecycleOwner lifecycleOwner;
}
