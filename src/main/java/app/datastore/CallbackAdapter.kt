package app.datastore

import android.content.Context
import android.widget.Toast
import com.qualeren.sdk.internal.framework.route.RouteDebouncer
import java.io.File

/**
 * One-argument callback on [receiver], picked by [kind] (the callers' merged lambdas):
 * - 4: moves the file it is given to [receiver] (the target [File]) and answers whether that worked;
 * - 7: shows the string resource it is given (a sticker download result) as a toast on [receiver],
 *   the main app's activity;
 * - 26: sends the value that [RouteDebouncer] lets through to the router's primary events.
 */
class CallbackAdapter(
    private val receiver: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        4 -> (arg as File).renameTo(receiver as File)
        7 -> Toast.makeText(receiver as Context, arg as Int, Toast.LENGTH_SHORT).show()
        26 -> (receiver as RouteDebouncer).primaryEvents.emit(arg)
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
