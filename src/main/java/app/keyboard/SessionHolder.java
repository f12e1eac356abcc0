package app.keyboard;

import app.keyboard2.CallbackHolder;

import jp.d1_2;
import jp.q1_2;

public final class SessionHolder {
    /**
     * Single shared instance; holds no state of its own.
     */
    public static final SessionHolder INSTANCE = new SessionHolder();
    /**
     * Built once when the class loads, from CallbackHolder.INSTANCE2, and shared by every user.
     */
    public static final q1_2 state = d1_2.b(kotlin.collections.CollectionsKt.listOf(CallbackHolder.INSTANCE2));
}
