/*
 * Returns a result chosen by title when invoked. Title 0 rejects a null or DEFINED_BY_JAVASCRIPT
 * creative type, then returns ff.b_2 applied to that type and the receiver's impression owner. Any
 * other title creates a MediaEvents for a VIDEO session and stores it on the receiver's session.
 */
package ads.render

import ff.CreativeType
import ff.Owner
import gf.MediaEvents
import kotlin.jvm.internal.Lambda

class AdSessionFactory(private val impressionType: CreativeType, private val receiver: RecentsRequest, private val title: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (title) {
            0 -> {
                hd.b_2.b(impressionType, "CreativeType is null")
                // A DEFINED_BY_JAVASCRIPT type throws here every time, before the receiver's owner
                // is read.
                if (impressionType == CreativeType.DEFINED_BY_JAVASCRIPT) {
                    throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
                } else ff.b_2(impressionType, receiver.impressionOwner)
            }
            else -> {
                // Creative types other than VIDEO return null and leave the session untouched.
                if (impressionType == CreativeType.VIDEO) {
                    val adSession = receiver.session()
                    // The checks run in this order: native owner, not started, then no MediaEvents
                    // yet. Each failure throws IllegalStateException before anything is assigned.
                    if (Owner.NATIVE != adSession.b.b) {
                        throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
                    }
                    if (adSession.f) {
                        throw IllegalStateException("AdSession is started")
                    }
                    hd.b_2.d(adSession)
                    val mediaEvents = adSession.e
                    if (mediaEvents.d != null) {
                        throw IllegalStateException("MediaEvents already exists for AdSession")
                    }
                    val mediaEvents2 = MediaEvents(adSession)
                    // Once this is stored, a second call for the same session fails at the null
                    // check above.
                    mediaEvents.d = mediaEvents2
                    mediaEvents2
                } else null
            }
        }
    }
}
