package app.keyboard;

import app.keyboard2.CallbackHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionHolder {
    /**
     * Single shared instance; holds no state of its own.
     */
    public static final SessionHolder INSTANCE = new SessionHolder();
    /**
     * Built once when the class loads, from CallbackHolder.INSTANCE, and shared by every user.
     */
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.listOf(CallbackHolder.INSTANCE));
}
