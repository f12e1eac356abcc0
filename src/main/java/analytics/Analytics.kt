package analytics

import com.bumptech.glide.c_2
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsComponent

/** The SDK's own events, as its search and sync steps track them: the events SDK that MochaSdk.start built. */
object Analytics {
    @JvmStatic
    fun instance(): MochaEventsSdk = (c_2.h as EventsComponent).events.get()
}
