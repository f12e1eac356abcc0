/*
 * Matches a single-line text field in the package com.snapchat.android with the send action.
 * Unlike the other filters, the multi-line flag must be clear, and a null package name never
 * matches.
 */
package com.qualeren.sdk.internal.framework.ime.messaging;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SnapchatImeFilter implements MessagingImeFilter {
    @Override
    public final boolean matches(int imeOptions, int inputType, String packageName) {
        return Intrinsics.areEqual(packageName, "com.snapchat.android")
                && (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (imeOptions & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEND
                && (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0;
    }
}
