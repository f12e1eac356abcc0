package mivilor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The social hub button's count source (ButtonNotificationCountHandler calls it as a suspend
 * function): the titles of the feed's entries, which the handler compares with the ones already
 * viewed to count the new ones.
 */
class OpenScreenAction(
    private val screen: MiviLorScreen,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Continuation<Set<String>>) -> Any? {

    private val block: suspend () -> Set<String> = { TitleLoader(screen).load() }

    override fun invoke(completion: Continuation<Set<String>>): Any? =
        block.startCoroutineUninterceptedOrReturn(completion)
}
