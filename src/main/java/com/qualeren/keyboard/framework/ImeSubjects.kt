package com.qualeren.keyboard.framework

import io.reactivex.subjects.PublishSubject

/** Hands the value to the subject's subscribers. */
internal fun <T : Any> PublishSubject<T>.emit(value: T) = onNext(value)
