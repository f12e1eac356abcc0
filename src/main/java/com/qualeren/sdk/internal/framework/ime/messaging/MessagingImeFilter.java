package com.qualeren.sdk.internal.framework.ime.messaging;

/** Tells whether an editor of a messaging app is one where a message is typed and sent. */
public interface MessagingImeFilter {
    boolean matches(int imeOptions, int inputType, String packageName);
}
