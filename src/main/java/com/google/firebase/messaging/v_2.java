package com.google.firebase.messaging;

/** The chat session's unchecked exception: a missing stored session value, or a rate limit hit. */
public final class v_2 extends RuntimeException {
    public v_2() {
    }

    public v_2(String message) {
        super(message);
    }
}
