package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import com.qualeren.sdk.internal.framework.ime.messaging.MessagingContextRule
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** The keyboard's current field, as the SDK knows it: its EditorInfo, the context the rules give it. */
class ImeContext {
    @JvmField var latestEditorInfo: EditorInfo? = null
    @JvmField val editorInfoSubject: PublishSubject<EditorInfo> = PublishSubject.create()
    /** The rules, in order of priority: the SDK's own messaging rule first, then those that MochaSdkSearch.addKeyboardContextRule adds. */
    @JvmField val rules: ArrayList<KeyboardContextRule> = arrayListOf(MessagingContextRule())
    @JvmField var keyboardContext: KeyboardContext = KeyboardContext.NONE
    @JvmField val keyboardContextSubject: BehaviorSubject<KeyboardContext> = BehaviorSubject.create()

    /** The package of the app the keyboard is typing in. */
    val hostPackage: String? get() = latestEditorInfo?.packageName
}
