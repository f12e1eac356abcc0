package app.datastore

import android.content.Context
import android.widget.Toast
import app.stickers.StickerPackFragment
import app.stickers.StickerViewModel
import app.stickers2.Downloaded
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.internal.framework.route.RouteDebouncer
import java.io.File

/**
 * One-argument callback on [receiver], picked by [kind] (the callers' merged lambdas):
 * - 4: moves the file it is given to [receiver] (the target [File]) and answers whether that worked;
 * - 7: shows the string resource it is given (a sticker download result) as a toast on [receiver],
 *   the main app's activity;
 * - 9: shows the sticker packs it is given in [receiver]'s list (the sticker packs tab), in place of
 *   the placeholder rows;
 * - 10: hands a pack's download state to [receiver], the sticker packs' view model, which reloads the
 *   packs once a pack is downloaded;
 * - 15: hands the editor's text, each time it changes, to the keyboard's text-type callbacks
 *   ([receiver] is the [MochaIME]; a copy is iterated, so a callback may remove itself);
 * - 26: sends the value that [RouteDebouncer] lets through to the router's primary events.
 */
class CallbackAdapter(
    private val receiver: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        4 -> (arg as File).renameTo(receiver as File)
        7 -> Toast.makeText(receiver as Context, arg as Int, Toast.LENGTH_SHORT).show()
        9 -> (receiver as StickerPackFragment).let { fragment ->
            val adapter = fragment.openPackHandler
            @Suppress("UNCHECKED_CAST")
            val items = adapter.items as ArrayList<Any?>
            items.clear()
            items.addAll(arg as List<*>)
            adapter.extraCount = 0
            adapter.notifyDataSetChanged()
            fragment.binding?.recyclerView?.let { list -> if (list.adapter !== adapter) list.adapter = adapter }
        }
        10 -> if (arg is Downloaded) (receiver as StickerViewModel).startLoading() else Unit
        15 -> (receiver as MochaIME).textTypeCallbacks.toList().forEach { it(arg as CharSequence) }
        26 -> (receiver as RouteDebouncer).primaryEvents.emit(arg)
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
