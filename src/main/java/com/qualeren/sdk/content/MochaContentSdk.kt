package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.internal.framework.data.ChangeSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Gives visibility into content-related parts of the SDK
 */
@Keep
class MochaContentSdk(contentNotifier: ChangeSubject) {
    /**
     * Contains the latest [ContentNotification] posted by the SDK, is null until the first update
     * has been posted.
     */
    val newContentLiveData: LiveData<ContentNotification?> = MutableLiveData<ContentNotification?>()

    /**
     * Subscribed at construction. Each change replaces the LiveData value on the main thread,
     * which setValue requires.
     */
    private var disposable: Disposable? =
        (newContentLiveData as MutableLiveData<ContentNotification?>).let { liveData ->
            contentNotifier.changes
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { liveData.value = it }
        }

    /**
     * Disposes the subscription; newContentLiveData then keeps its last value.
     */
    fun finalize() {
        disposable?.dispose()
    }

    companion object
}
