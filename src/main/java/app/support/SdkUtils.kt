/*
 * Bundles no-op implementations of device-info, identity, metrics, plugin, context-listener and
 * handler contracts with independent static helpers. Instance getters return empty strings, zero
 * or a fixed device kind, the setters and registration calls do nothing, and handleFailure
 * rethrows. The companion helpers run suspended tasks while aggregating their errors, pick a type
 * projection from rawness and flexibility, and convert stored events, emoji text and plain strings
 * into payloads, skin tones and enum values.
 */
package app.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.datastore.FailureHandler
import app.datastore.StoreFailure
import app.datastore.StoreUpdater
import app.device.AndroidInfoProvider
import com.qualeren.sdk.emoji.domain.SkinTone
import com.qualeren.sdk.events.internal.data.EventRecord
import com.qualeren.sdk.events.internal.track.EventPayload
import com.qualeren.sdk.events.internal.track.TrackedEvent
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import core.SdkHost
import descriptors.PageNavigator
import enums.Ordinals
import errors.IllegalOrdinalException
import experiments.TestVariant
import handlers.HandlerSource
import handlers.LooperHandler
import identity.IdentitySource
import info.DeviceKind
import json.ClientWrapper
import jsonutil.JsonSupport
import listeners.ContextListener
import lookup.BuiltInsLookup
import metrics.MetricsSource
import plugins.PluginHooks
import social.SocialNetwork
import types.AdFactory
import types.GetterCaller
import types.ProjectionVariance
import types.StarProjections
import types.TypeAttributes
import types.TypeNode

/** No-op implementations of several SDK contracts, together with shared static helpers. */
class SdkUtils :
	FailureHandler,
	PluginHooks,
	ContextListener,
	MetricsSource,
	AndroidInfoProvider,
	HandlerSource,
	IdentitySource {

  companion object {
    @JvmStatic
    suspend fun runAllSuspending(suspended: List<suspend () -> Unit>, updater: StoreUpdater) {
      // Collect the tasks through the updater, then run each of them.
      // We guarantee that each task is run even if other tasks throw.
      // We collect all the exceptions and rethrow the first one,
      // with the others as suppressed exceptions.
      val collected = ArrayList<suspend () -> Unit>()
      // Copying happens inside the update block; running starts only after update returns, outside
      // that block.
      updater.update {
        collected.addAll(suspended)
      }
      // For example, if tasks 2 and 4 of 5 throw, all 5 still run and task 2's exception is
      // rethrown carrying task 4's.
      var exception: Throwable? = null
      for (temp in collected) {
        try {
          temp()
        } catch (e: Throwable) {
          if (exception == null) {
            exception = e
          } else {
            exception.addSuppressed(e)
          }
        }
      }
      if (exception != null) throw exception
    }

    /** Projects a type parameter onto its erased upper bound, depending on rawness and flexibility. */
    @JvmStatic
    fun computeProjection(
      typeParameter: PageNavigator,
      typeAttr: TypeAttributes,
      typeParameterUpperBoundEraser: GetterCaller,
      erasedUpperBound: TypeNode,
    ): AdFactory {
      if (typeAttr !is FiltersAdapterFactory) {
        // Other attributes carry no rawness or flexibility: project covariantly.
        return AdFactory(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)
      }
      var attributes: FiltersAdapterFactory = typeAttr
      // Non-raw attributes are replaced with flexibility 1 before the switch; raw ones keep their
      // own flexibility.
      if (!attributes.isRaw) {
        attributes = attributes.withFlexibility(1)
      }
      // Ordinals.of turns the flexibility into a case index; indexes 0 and 1 share the
      // variance-based branch.
      return when (Ordinals.of(attributes.flexibility)) {
        0, 1 -> {
          // A parameter whose variance forbids out-projection gets an invariant projection of the
          // built-ins' nothing type.
          if (!typeParameter.variance().allowsOut) {
            AdFactory(BuiltInsLookup.of(typeParameter).nothingType(), ProjectionVariance.INVARIANT)
          } else if (erasedUpperBound.typeConstructor().parameters.isNotEmpty()) {
            // The upper bound has its own type parameters: keep it as a covariant projection.
            AdFactory(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)
          } else {
            // Otherwise a star projection is built for the parameter from the possibly adjusted
            // attributes.
            StarProjections.make(typeParameter, attributes)
          }
        }
        2 -> AdFactory(erasedUpperBound, ProjectionVariance.INVARIANT)
        else -> throw IllegalOrdinalException()
      }
    }

    @JvmStatic
    fun createEventObject(moshi: ClientWrapper, event: EventRecord, customAttrs: Map<String, Any?>?): EventPayload {
      val converter = moshi.converter(EventPayload.MAP_TYPE, JsonSupport.NO_QUALIFIERS, null)
      // Unparseable attributes JSON yields null instead of an error, so the payload then holds
      // only the fixed and custom fields.
      val mapEvent = try {
        converter.parse(event.attributesJson) as Map<String, Any?>?
      } catch (e: Exception) {
        null
      }
      // Insertion order is kept: parsed attributes first, then fixed keys, then custom ones.
      val eventData = LinkedHashMap<String, Any?>()

      mapEvent?.let {
        eventData.putAll(it)
      }

      // These fixed keys overwrite any parsed attribute of the same name.
      eventData["@id"] = event.id.toString()
      eventData["e"] = event.name
      eventData["campaignId"] = event.campaignId
      eventData["utm_source"] = "Android SDK"
      eventData["timestamp"] = event.timestamp.toIsoString()
      eventData["user_id"] = event.userId

      // Custom attributes go in last, so they override both parsed and fixed keys; a custom
      // user_id replaces the event's.
      customAttrs?.let { eventData.putAll(it) }

      return EventPayload(eventData)
    }

    @JvmStatic
    fun findByCodePoints(emoji: String): SkinTone? {
      // Counting by code point rather than char means an emoji made of two supplementary code
      // points has length 4 but yields two list entries.
      val codePointCount = emoji.codePointCount(0, emoji.length)
      val codePoints = buildList<Int> {
        for (index in 0 until codePointCount) {
          add(emoji.codePointAt(emoji.offsetByCodePoints(0, index)))
        }
      }
      // Returns the first tone, in SkinTone.all order, whose code point appears anywhere in the
      // emoji, or null if none does.
      return SkinTone.all.firstOrNull { codePoints.contains(it.codePoint) }
    }

    /**
     * Finds an enum value by its string representation.
     */
    @JvmStatic
    fun findPreferenceKey(s: String?): PreferenceKey? {
      // A linear scan over all values; a null input matches only if some value's key is null.
      return PreferenceKey.values().find { it.key == s }
    }

    @JvmStatic
    fun findTestVariant(value: String): TestVariant {
      // An unknown value throws, with every known key listed in the message.
      val variants = TestVariant.byValue
      return variants[value]
        ?: throw IllegalArgumentException("test variant $value not found in ${variants.keys}}")
    }

    @JvmStatic
    fun toSocialNetwork(value: String): SocialNetwork {
      // Matching is exact and case-sensitive, so any other string, including a differently
      // capitalized name, maps to UNDEFINED.
      return when (value) {
        "instagram" -> SocialNetwork.INSTAGRAM
        "facebook" -> SocialNetwork.FACEBOOK
        "twitter" -> SocialNetwork.TWITTER
        "youtube" -> SocialNetwork.YOUTUBE
        "rss" -> SocialNetwork.RSS
        "tiktok" -> SocialNetwork.TIKTOK
        "twitch" -> SocialNetwork.TWITCH
        else -> SocialNetwork.UNDEFINED
      }
    }

    @JvmStatic
    fun toTrackedEvent(event: EventRecord, name: String?): TrackedEvent {
      // The shared DATE_FORMAT formats the zoned date-time; a null name is passed through
      // unchanged.
      val formattedTime = TrackedEvent.DATE_FORMAT.format(event.timestamp.zonedDateTime)
      return TrackedEvent(name, formattedTime, event.campaignId, event.userId)
    }
  }

  /**
   * The new Handler dispatches its messages to the callback on the given looper's thread.
   */
  fun createHandler(looper: Looper, callback: Handler.Callback): LooperHandler {
    return LooperHandler(
      Handler(
        looper,
        callback))
  }

  /**
   * These getters return empty strings or zero, and the device kind below is fixed to MOBILE.
   */
  override fun getDeviceId(): String = ""

  override fun getAppVersion(): String = ""

  override fun getAppVersionCode(): Long = 0L

  override fun getAppBuild(): String = ""

  override fun getOSVersion(): String = ""

  override fun getOSApiLevel(): Long = 0L

  /**
   * Scale setting, registration, unregistration and attachment are no-ops.
   */
  override fun setDeviceScale(scale: Double) {}

  override fun getDeviceNetworkCode(): String = ""

  override fun getDevicePlatform(): String = ""

  override fun getDeviceModel(): String = ""

  override fun getDeviceBrand(): String = ""

  override fun getDeviceKind(): DeviceKind = DeviceKind.MOBILE

  override fun register(context: Context) {}

  override fun unregister(context: Context) {}

  override fun attach(sdkCore: SdkHost) {}

  /**
   * Always throws the failure, so the declared Any result is never produced.
   */
  override fun handleFailure(failure: StoreFailure): Any = throw failure
}
