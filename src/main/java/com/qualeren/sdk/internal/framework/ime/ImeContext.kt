package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** The keyboard's current field, as the SDK knows it: its EditorInfo, the context the rules give it. */
class ImeContext {
    @JvmField var latestEditorInfo: EditorInfo? = null
    @JvmField val editorInfoSubject: PublishSubject<EditorInfo> = PublishSubject.create()
    @JvmField val rules: ArrayList<KeyboardContextRule> = ArrayList()
    @JvmField var keyboardContext: KeyboardContext = KeyboardContext.NONE
    @JvmField val keyboardContextSubject: BehaviorSubject<KeyboardContext> = BehaviorSubject.create()

    /** The package of the app the keyboard is typing in. */
    val hostPackage: String? get() = latestEditorInfo?.packageName
}
