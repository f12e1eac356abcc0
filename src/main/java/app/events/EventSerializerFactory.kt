/*
 * Builds an e_2 from the EmojiSource class, an array of twelve classes and an array of twelve
 * entries. Entries are matched to classes by position. Each entry is either an o0_2 built from an
 * event name, the type's object and an empty annotation array, or another type's INSTANCE
 * singleton. Every call creates fresh arrays.
 */
package app.events

import kotlin.reflect.KClass

import tp.e_2
import wp.o0_2

object EventSerializerFactory : () -> Any {
    override fun invoke(): Any {
        val base = EmojiSource::class
        // Position i here must match position i in serializerArray; for example, 6 pairs
        // ResizeEvent with the "resize" entry, so reordering one array without the other
        // mismatches them.
        val clsArray = Array<KClass<*>>(
            12,
            {
                // Indices run only from 0 to 11, so the else branch is never reached.
                when (it) {
                    0 -> ThemeListItem::class
                    1 -> EmojiStats::class
                    2 -> ThemesDiffCallback::class
                    3 -> ThemesObserver::class
                    4 -> ScreenEvent::class
                    5 -> AdLoader2::class
                    6 -> ResizeEvent::class
                    7 -> ClickEvent::class
                    8 -> SearchRepository::class
                    9 -> PageNavigator::class
                    10 -> InputEvent::class
                    11 -> UnloadEvent::class
                    else -> it as Nothing
                }
            },
        )
        // Entries 0, 3, 6 and 11 use the same arguments that the Close, ExposureChange, Resize and
        // Unload descriptor factories use.
        val serializerArray = arrayOf(
            o0_2("close", ThemeListItem, arrayOfNulls<Annotation>(0)),
            ItemOwner.INSTANCE,
            ThemesPresenter.INSTANCE,
            o0_2("exposureChange", ThemesObserver, arrayOfNulls<Annotation>(0)),
            FilterAdapterBase.INSTANCE,
            ModuleContainer.INSTANCE,
            o0_2("resize", ResizeEvent, arrayOfNulls<Annotation>(0)),
            SearchEvent.INSTANCE,
            NavEvent.INSTANCE,
            MenuEvent.INSTANCE,
            GetterCaller.INSTANCE,
            o0_2("unload", UnloadEvent, arrayOfNulls<Annotation>(0)),
        )
        return e_2(
            base,
            clsArray,
            serializerArray,
            emptyArray(),
        )
    }
}
