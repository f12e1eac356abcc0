package com.google.firebase.messaging;

import app.errors.MessagingState;

/** The callback that a MessagingState holds; it keeps its owner. */
public final class l_2 {
    public final MessagingState owner;

    public l_2(MessagingState owner) {
        this.owner = owner;
    }
}
