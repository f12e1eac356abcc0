package com.qualeren.sdk.internal.repository.adverts

import androidx.lifecycle.MutableLiveData

/** Hands [value] to the observers of this live data from any thread. */
@Suppress("UNCHECKED_CAST")
internal fun MutableLiveData<*>.publish(value: Any?) {
    (this as MutableLiveData<Any?>).postValue(value)
}
