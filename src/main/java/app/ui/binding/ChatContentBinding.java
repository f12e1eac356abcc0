/*
 * Declares the view holder for the chat screen layout. Seven views are handed in once and exposed
 * as final fields: the list, the title, the message area, a divider, and a failed-message banner
 * with its text and close button. The base binding is told to watch no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ChatContentBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final View divider;
    public final LinearLayout failedMessage;
    public final ImageView failedMessageCloseButton;
    public final TextView failedMessageText;
    public final RecyclerView list;
    public final LinearLayout message;
    public final TextView title;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Stores each view as given. The first Object argument and root go straight to
     * ViewDataBinding, and the 0 passed there means no observable fields are registered.
     */
    public ChatContentBinding(Object localFieldCount, View root, View divider, LinearLayout failedMessage, ImageView failedMessageCloseButton, TextView failedMessageText, RecyclerView list, LinearLayout message, TextView title) {
        super(localFieldCount, root, 0);
        this.divider = divider;
        this.failedMessage = failedMessage;
        this.failedMessageCloseButton = failedMessageCloseButton;
        this.failedMessageText = failedMessageText;
        this.list = list;
        this.message = message;
        this.title = title;
    }
}
