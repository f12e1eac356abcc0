package com.qualeren.sdk.internal

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** A LiveData whose each value reaches observers once: a new observer does not get the last value again. */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    /** True from a new value until an observer has taken it. */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends the value now on the main thread, or from another thread at the main thread's next turn. */
    fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}

/** The routers' click events. */
class SingleEventLiveData : SingleLiveEvent<Any?>()
