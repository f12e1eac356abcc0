package speech

/** The owner of a mic button: what a tap on the button runs. */
interface MicButtonHost {
    fun onMicButtonClick()
}
