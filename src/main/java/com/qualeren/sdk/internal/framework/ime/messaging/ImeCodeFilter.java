/*
 * Decides whether an editor looks like a multi-line plain-text message box, using only its IME
 * options and input type bits. It masks out the action, class, flag and variation fields and
 * checks each one against fixed sets; the package name is not consulted.
 */
package com.qualeren.sdk.internal.framework.ime.messaging;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Matches multi-line text fields with a send, next or done action and a normal or message variation.
 */
public final class ImeCodeFilter implements MessagingImeFilter {
    public static final List allowedTypes = CollectionsKt.listOf(new Integer[]{
            InputType.TYPE_TEXT_VARIATION_NORMAL,
            InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE,
            InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE
    });
    public static final List actionCodes = CollectionsKt.listOf(new Integer[]{
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE
    });

    @Override
    public final boolean matches(int imeOptions, int inputType, String packageName) {
        // The masked action is boxed to Integer so contains compares by value; e.g.
        // IME_ACTION_SEND combined with IME_FLAG_NO_ENTER_ACTION masks down to IME_ACTION_SEND and
        // matches.
        Integer actionId = imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean feasibleAction = actionCodes.contains(actionId);
        boolean plainText = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT;
        boolean multiLine = (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        // Only the variation bits are kept, so flag bits such as multi-line do not affect the
        // variation check.
        Integer variation = inputType & InputType.TYPE_MASK_VARIATION;
        boolean inputClass = allowedTypes.contains(variation);
        return feasibleAction && plainText && multiLine && inputClass;
    }
}
