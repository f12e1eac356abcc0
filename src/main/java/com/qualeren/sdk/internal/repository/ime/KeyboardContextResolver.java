/*
 * Resolves the KeyboardContext for the editor now attached to the keyboard and publishes state
 * through the shared ImeContext. resolveContext first decides whether the new EditorInfo differs
 * from ImeContext.latestEditorInfo, storing it and emitting it on editorInfoSubject only when it
 * changed. It then runs ImeContext.rules in order against the editor and stores and emits the
 * first match, or NONE. imeContext must be assigned before the first call.
 */
package com.qualeren.sdk.internal.repository.ime;

import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import kotlin.jvm.internal.Intrinsics;

import app.links.AppLog;

import com.qualeren.sdk.KeyboardContext;
import com.qualeren.sdk.KeyboardContextRule;
import com.qualeren.sdk.internal.framework.ime.ImeContext;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Figures out what kind of field the user is typing in and emits updates to the listeners.
 */
public final class KeyboardContextResolver {
    public ImeContext imeContext;

    /**
     * Returns the stored keyboard context. It is recomputed and pushed to keyboardContextSubject
     * on every call, even when the editor is unchanged, and a null editorInfo yields NONE.
     */
    public final KeyboardContext resolveContext(EditorInfo editorInfo) {
        ImeContext imeContext = this.imeContext;
        KeyboardContext none = null;
        if (imeContext == null) {
            Intrinsics.throwUninitializedProperty("imeContext");
            throw null;
        }
        if (editorInfo != null) {
            int i = editorInfo.inputType;
            // Splits inputType with the platform masks (15 is the class mask). For a text field
            // with the email-address variation, inputType 0x21, this logs typeClass=1, typeFlags=0
            // and typeVariation=32.
            AppLog.logger.verbose("inputType packageName=" + editorInfo.packageName + " typeClass=" + (i & 15) + " typeFlags=" + (i & InputType.TYPE_MASK_FLAGS) + " typeVariation=" + (i & InputType.TYPE_MASK_VARIATION));
        }
        EditorInfo editorInfo2 = imeContext.latestEditorInfo;
        compare:
        {
            // When both editors are null nothing has changed, so the stored editor and
            // editorInfoSubject are left alone.
            if (editorInfo2 != null || editorInfo != null) {
                // Only two present editors are compared; switching from or to no editor always updates
                if ((editorInfo2 != null || editorInfo == null) && (editorInfo2 == null || editorInfo != null)) {
                    if (editorInfo2 == null) {
                        break compare;
                    }
                    Boolean shouldUpdate;
                    if (editorInfo != null) {
                        boolean update = true;
                        // The two editors count as the same only if every listed field matches
                        // (null-aware equality). Any single difference leaves update true.
                        if (editorInfo2.actionId == editorInfo.actionId && Intrinsics.areEqual(editorInfo2.actionLabel, editorInfo.actionLabel)
                                && Intrinsics.areEqual(editorInfo2.extras, editorInfo.extras)
                                && editorInfo2.fieldId == editorInfo.fieldId && Intrinsics.areEqual(editorInfo2.fieldName, editorInfo.fieldName)) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // hintLocales is compared only on API 24 and later, where the field
                            // exists.
                            if ((sdkInt < 24 || Intrinsics.areEqual(editorInfo2.hintLocales, editorInfo.hintLocales))
                                    && Intrinsics.areEqual(editorInfo2.hintText, editorInfo.hintText)
                                    && editorInfo2.imeOptions == editorInfo.imeOptions && editorInfo2.initialCapsMode == editorInfo.initialCapsMode
                                    && editorInfo2.initialSelEnd == editorInfo.initialSelEnd && editorInfo2.initialSelStart == editorInfo.initialSelStart
                                    && editorInfo2.inputType == editorInfo.inputType && Intrinsics.areEqual(editorInfo2.label, editorInfo.label)
                                    && Intrinsics.areEqual(editorInfo2.packageName, editorInfo.packageName)
                                    && Intrinsics.areEqual(editorInfo2.privateImeOptions, editorInfo.privateImeOptions)) {
                                // contentMimeTypes exists from API 25; below that, matching on the
                                // other fields means no update. From API 25: if the old array is
                                // null, an update happens only when the new one is non-null. A
                                // non-null old array with a null new one updates. Two arrays
                                // update when Arrays.equals finds any difference in length or
                                // element order.
                                if (sdkInt >= 25) {
                                    String[] contentMimeTypes = editorInfo2.contentMimeTypes;
                                    String[] contentMimeTypes2 = editorInfo.contentMimeTypes;
                                    if (contentMimeTypes != null) {
                                        Boolean mimeTypesEqual;
                                        if (contentMimeTypes2 != null) {
                                            mimeTypesEqual = Arrays.equals(contentMimeTypes, contentMimeTypes2);
                                        } else {
                                            mimeTypesEqual = null;
                                        }
                                        if (mimeTypesEqual != null && mimeTypesEqual) {
                                            update = false;
                                        }
                                    } else {
                                        update = contentMimeTypes2 != null;
                                    }
                                } else {
                                    update = false;
                                }
                            }
                        }
                        shouldUpdate = update;
                    } else {
                        shouldUpdate = null;
                    }
                    if (shouldUpdate == null || !shouldUpdate) {
                        break compare;
                    }
                }
                // Reached when exactly one editor is null or some field differed. Switching to no
                // editor clears latestEditorInfo but emits nothing, so editorInfoSubject never
                // receives null.
                imeContext.latestEditorInfo = editorInfo;
                if (editorInfo != null) {
                    imeContext.editorInfoSubject.onNext(editorInfo);
                }
            }
        }
        if (editorInfo != null) {
            // Rules are tried in list order and the first non-null result wins, so an earlier rule
            // shadows later ones for the same editor.
            for (KeyboardContextRule rule : (ArrayList<KeyboardContextRule>) imeContext.rules) {
                KeyboardContext matched = rule.process(editorInfo);
                if (matched != null) {
                    none = matched;
                    break;
                }
            }
            if (none == null) {
                none = KeyboardContext.NONE.INSTANCE;
            }
            if (none == null) {
                none = KeyboardContext.NONE.INSTANCE;
            }
        } else {
            none = KeyboardContext.NONE.INSTANCE;
        }
        // Stored before emitting, so a subscriber reading imeContext.keyboardContext during onNext
        // already sees the new value.
        imeContext.keyboardContext = none;
        AppLog.logger.verbose("updateEditorInfo = " + none);
        imeContext.keyboardContextSubject.onNext(imeContext.keyboardContext);
        return imeContext.keyboardContext;
    }
}
