package tooltip

import androidx.lifecycle.MutableLiveData

/**
 * The tooltip view model's text-type callback: each change of the field's text sends a hide
 * event (the text itself is not passed on).
 */
class TooltipTextObserver(private val hideEvents: MutableLiveData<Any>) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        hideEvents.postValue(Unit)
    }
}
