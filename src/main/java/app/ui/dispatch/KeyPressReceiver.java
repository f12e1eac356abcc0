package app.ui.dispatch;

/** The receiver of DispatchLambda kind 11: handles a key press and answers whether it consumed it. */
public interface KeyPressReceiver {
    Boolean onKeyPressed(int keyCode);
}
