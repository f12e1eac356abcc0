package app.stickers2

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Retry backoff for pack downloads: kind 0 re-emits a number of seconds after that many seconds,
 * kind 1 turns the retry signals into delays of 5, 10 and 20 seconds, any other kind ignores its list.
 */
class BackoffLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> Observable.just(arg as Int).delay(arg.toLong(), TimeUnit.SECONDS)
        // concatMap runs the delays one after another, so values arrive 5, 15 and 35 seconds after
        // subscription.
        1 -> Observable.just(5, 10, 20).concatMap { delayer(it) as Observable<*> }
        else -> kotlin.Unit
    }

    companion object {
        val delayer: (Any?) -> Any = BackoffLambda(0)
        val backoff: (Any?) -> Any = BackoffLambda(1)
        val listSink: (Any?) -> Any = BackoffLambda(2)
    }
}
