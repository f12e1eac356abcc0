package com.qualeren.sdk.internal.framework.ime.messaging;

import android.view.inputmethod.EditorInfo;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.KeyboardContextRule;

import java.util.Arrays;
import java.util.List;

/** The SDK's messaging rule: a field that one of the messaging filters matches is a messaging app's message field. */
public final class MessagingContextRule implements KeyboardContextRule {
    public static final List<MessagingImeFilter> filters =
            Arrays.asList(new ImeCodeFilter(), new InstagramImeFilter(), new SnapchatImeFilter());

    @Override
    public KeyboardContext process(EditorInfo editorInfo) {
        for (MessagingImeFilter filter : filters) {
            if (filter.matches(editorInfo.imeOptions, editorInfo.inputType, editorInfo.packageName)) {
                return KeyboardContext.MESSAGING.INSTANCE;
            }
        }
        return null;
    }
}
