/*
 * Immutable FormError value for a timeout, created by ConsentFormLoadCallback for error code 4;
 * equality and hash depend only on that code.
 */
package com.qualeren.sdk.ump;

import text.StringBuilderUtils;

public final class TimeoutCode implements FormError {
    public final int code;

    public TimeoutCode(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        // For that case the text reads Timeout(code=4).
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Timeout(code="), code, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeoutCode)) {
            return false;
        }
        TimeoutCode other = (TimeoutCode) o;
        return code == other.code;
    }

    @Override
    public final int hashCode() {
        return code;
    }
}
