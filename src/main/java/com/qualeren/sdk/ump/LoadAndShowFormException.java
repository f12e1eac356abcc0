/*
 * Exception for a failed consent form load or show, pairing the platform's message with a
 * FormError that classifies its code. ConsentFormLoadCallback builds it and resumes the waiting
 * coroutine with it. Equality, hash and text all derive from these two fields, so two exceptions
 * with the same message and error compare equal whatever their stack traces.
 */
package com.qualeren.sdk.ump;

import kotlin.jvm.internal.Intrinsics;

public final class LoadAndShowFormException extends FormException {
    public final String message;
    public final FormError error;

    public LoadAndShowFormException(String message, FormError error) {
        super(message);
        this.message = message;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadAndShowFormException)) {
            return false;
        }
        LoadAndShowFormException other = (LoadAndShowFormException) o;
        String otherMessage = other.message;
        if (!Intrinsics.areEqual(this.message, otherMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 times the message hash plus the error hash; for example, message
        // hash 2 and a TimeoutCode(4), whose hash is 4, give 66.
        int result = message.hashCode() * 31;
        return error.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LoadAndShowFormException(message=" + message + ", error=" + error + ")";
    }
}
