package gp

/** The main-thread dispatcher type the chat screen is built with. */
typealias v_2 = kotlinx.coroutines.CoroutineDispatcher
