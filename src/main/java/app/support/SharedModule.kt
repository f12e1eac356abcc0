package app.support

import fj.ItemType
import java.util.Locale

/** Names in the keyboard config that map to the app's enums. */
object SharedModule {
    /** The social hub content type a toolbar button's "include" entry names, such as "youtube". */
    @JvmStatic
    fun contentTypeOf(name: String): ItemType = ItemType.valueOf(name.uppercase(Locale.ROOT))
}
