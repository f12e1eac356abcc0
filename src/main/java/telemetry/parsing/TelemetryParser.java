/*
 * Combines static JSON parsers with several unrelated helpers. The parsers turn JsonMap objects
 * into telemetry value types: view details, OS, synthetics and id references. They wrap
 * IllegalStateException, NumberFormatException and NullPointerException in JsonParsingException,
 * and string-coded enums are resolved by scanning every candidate value. The instance methods
 * serve media playback (metadata decoders by MIME type, track selection sources), adjust card
 * shadow padding, and give fixed answers for clock, consent, seek and callback interfaces. The
 * class keeps no fields, so no method depends on another having been called first.
 */
package telemetry.parsing;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.i_2;
import androidx.work.h0_2;

import bandwidth.BandwidthMeter;

import callbacks.StateCallback;

import cards.CardViewHolder;

import clock.TimeSource;

import collect.ImmutableGroup;
import collect.ImmutableSeq;

import consent.ConsentProvider;

import decoding.ResultUtils;

import defaults.DefaultHolder;

import events.ActionStats;
import events.CrashStats;
import events.CustomTimings;
import events.ErrorStats;
import events.FrozenFrameStats;
import events.FrustrationStats;
import events.LongTaskStats;
import events.LongTaskStatsParser;
import events.MetricStats;
import events.Os;
import events.ResourceStats;
import events.ScopeUpdate;
import events.Synthetics;
import events.ViewDetails;

import extract.ExtractorSource;
import extract.FixedSeekTable;
import extract.SeekTable;

import formats.PathFormatUtil;

import hooks.HookSet;

import icy.IcyDecoder;

import id3.Id3Decoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import json.JsonMap;
import json.JsonParsingException;
import json.JsonValue;

import media.AudioFormat;

import metadata.DecoderFactory;

import ordinals.IntEnums;

import privacy.ConsentState;

import refs.ActionRef;
import refs.ApplicationRef;
import refs.ErrorRef;
import refs.ViewRef;
import refs.ViewTarget;

import activation.ui.Intrinsics;

import scte.Scte35Decoder;

import seeking.EmojiSource;

import selection.AdaptiveSelection;
import selection.FixedSelection;
import selection.ItemOwner;
import selection.SelectionDefinition;
import selection.TrackSelection;

import shapes.RoundedDrawable;
import shapes.ShadowPadding;

import state.SelectionState;

import tables.TableDecoder;

public final class TelemetryParser implements TimeSource, EmojiSource, ConsentProvider, ItemOwner, DecoderFactory, HookSet {
    /**
     * Calls h0_2.f0 with DefaultHolder.value once per instance; the int constructor below skips
     * this call.
     */
    public TelemetryParser() {
        h0_2.f0(DefaultHolder.value);
    }

    /**
     * "id" is required: when get returns null for it, asString throws NullPointerException, which
     * is rethrown as JsonParsingException. The message is the same one parseViewRef uses.
     */
    public static ViewTarget parseViewTarget(JsonMap json) {
        try {
            String id = json.get("id").asString();
            Intrinsics.checkNotNullExpressionValue(id, "id");
            return new ViewTarget(id);
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type View", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type View", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type View", e);
        }
    }

    /**
     * A name already of the form lib*.so is kept, and anything else goes through
     * System.mapLibraryName. On Android, "foo" becomes "libfoo.so" and "libfoo.so" stays as is,
     * but "libfoo" becomes "liblibfoo.so", because both tests must pass for the name to be kept.
     */
    public static String toLibraryFileName(String str) {
        if (!str.startsWith("lib") || !str.endsWith(".so")) {
            str = System.mapLibraryName(str);
        }
        return str;
    }

    /**
     * Linear scan over the values from IntEnums.valuesOf(8), returning the first whose JSON string
     * from PathFormatUtil equals str. With no match it throws a bare NoSuchElementException, which
     * this method does not wrap.
     */
    public static int parseLoadingType(String str) {
        for (int value : IntEnums.valuesOf(8)) {
            if (Intrinsics.areEqual(PathFormatUtil.loadingTypeJson(value), str)) {
                return value;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Same scan as parseLoadingType, over five values compared with fiveOptionJson; an unmatched
     * string throws NoSuchElementException.
     */
    public static int parseFiveOptionValue(String str) {
        for (int value : IntEnums.valuesOf(5)) {
            if (Intrinsics.areEqual(PathFormatUtil.fiveOptionJson(value), str)) {
                return value;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Same scan over three values compared with threeOptionJson; an unmatched string throws
     * NoSuchElementException.
     */
    public static int parseThreeOptionValue(String str) {
        for (int value : IntEnums.valuesOf(3)) {
            if (Intrinsics.areEqual(PathFormatUtil.threeOptionJson(value), str)) {
                return value;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Same scan over five values, but matched with otherFiveOptionJson, so the same string can map
     * to a different value than in parseFiveOptionValue.
     */
    public static int parseOtherFiveOptionValue(String str) {
        for (int value : IntEnums.valuesOf(5)) {
            if (Intrinsics.areEqual(PathFormatUtil.otherFiveOptionJson(value), str)) {
                return value;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Five values matched with lastFiveOptionJson; callers must pick the lookup whose JSON table
     * fits their field.
     */
    public static int parseLastFiveOptionValue(String str) {
        for (int value : IntEnums.valuesOf(5)) {
            if (Intrinsics.areEqual(PathFormatUtil.lastFiveOptionJson(value), str)) {
                return value;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Unlike the other lookups, a failed match is converted into JsonParsingException, so callers
     * that catch only that type also handle unknown connectivity strings.
     */
    public static int parseConnectivity(String str) {
        try {
            for (int value : IntEnums.valuesOf(12)) {
                if (Intrinsics.areEqual(i_2.b(value), str)) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        } catch (NoSuchElementException e) {
            throw new JsonParsingException("Unable to parse json into type NetworkInfo.Connectivity", e);
        }
    }

    /**
     * All three keys are required. The first missing one throws NullPointerException at its
     * asString call, before any later key is read, and it is reported as JsonParsingException.
     */
    public static Os parseOs(JsonMap json) {
        try {
            String name = json.get("name").asString();
            String version = json.get("version").asString();
            String versionMajor = json.get("version_major").asString();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            Intrinsics.checkNotNullExpressionValue(version, "version");
            Intrinsics.checkNotNullExpressionValue(versionMajor, "versionMajor");
            return new Os(name, version, versionMajor);
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type Os", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type Os", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type Os", e);
        }
    }

    /**
     * "count" is required. A non-numeric value can surface as NumberFormatException from asLong,
     * which is wrapped like the other two failure types.
     */
    public static ResourceStats parseResourceStats(JsonMap json) {
        try {
            return new ResourceStats(json.get("count").asLong());
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type Resource", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type Resource", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type Resource", e);
        }
    }

    /**
     * "injected" is optional and stays null when absent, which is distinct from false. "test_id"
     * and "result_id" must both be present.
     */
    public static Synthetics parseSynthetics(JsonMap json) {
        try {
            String testId = json.get("test_id").asString();
            String resultId = json.get("result_id").asString();
            JsonValue injectedValue = json.get("injected");
            Boolean injected = injectedValue == null ? null : Boolean.valueOf(injectedValue.asBoolean());
            Intrinsics.checkNotNullExpressionValue(testId, "testId");
            Intrinsics.checkNotNullExpressionValue(resultId, "resultId");
            return new Synthetics(testId, resultId, injected);
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type Synthetics", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type Synthetics", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type Synthetics", e);
        }
    }

    /**
     * Required keys are id, url, time_spent, action, error and resource; all others become null
     * when get returns null for them. Nested objects are passed to their own parsers, whose
     * JsonParsingException passes through unchanged. Only the three exception types below are
     * wrapped, so an unknown loading_type string leaves as a raw NoSuchElementException from
     * parseLoadingType.
     */
    public static ViewDetails parseViewDetails(JsonMap json) {
        try {
            String id = json.get("id").asString();
            JsonValue referrerValue = json.get("referrer");
            String referrer = referrerValue == null ? null : referrerValue.asString();
            String url = json.get("url").asString();
            JsonValue nameValue = json.get("name");
            String name = nameValue == null ? null : nameValue.asString();
            JsonValue loadingTimeValue = json.get("loading_time");
            Long loadingTime = loadingTimeValue == null ? null : Long.valueOf(loadingTimeValue.asLong());
            JsonValue loadingTypeValue = json.get("loading_type");
            // 0 stands for a missing loading type
            int loadingType = 0;
            String loadingTypeName;
            // A present string such as the JSON form of value 3 yields 3. An absent key, or one
            // whose asString gives null, leaves the 0 default.
            if (loadingTypeValue != null && (loadingTypeName = loadingTypeValue.asString()) != null) {
                loadingType = parseLoadingType(loadingTypeName);
            }
            long timeSpent = json.get("time_spent").asLong();
            JsonValue contentfulPaintValue = json.get("first_contentful_paint");
            Long firstContentfulPaint = contentfulPaintValue == null ? null : Long.valueOf(contentfulPaintValue.asLong());
            JsonValue largestPaintValue = json.get("largest_contentful_paint");
            Long largestContentfulPaint = largestPaintValue == null ? null : Long.valueOf(largestPaintValue.asLong());
            JsonValue inputDelayValue = json.get("first_input_delay");
            Long firstInputDelay = inputDelayValue == null ? null : Long.valueOf(inputDelayValue.asLong());
            JsonValue inputTimeValue = json.get("first_input_time");
            Long firstInputTime = inputTimeValue == null ? null : Long.valueOf(inputTimeValue.asLong());
            JsonValue layoutShiftValue = json.get("cumulative_layout_shift");
            Number cumulativeLayoutShift = layoutShiftValue == null ? null : layoutShiftValue.asNumber();
            JsonValue domCompleteValue = json.get("dom_complete");
            Long domComplete = domCompleteValue == null ? null : Long.valueOf(domCompleteValue.asLong());
            JsonValue domContentLoadedValue = json.get("dom_content_loaded");
            Long domContentLoaded = domContentLoadedValue == null ? null : Long.valueOf(domContentLoadedValue.asLong());
            JsonValue domInteractiveValue = json.get("dom_interactive");
            Long domInteractive = domInteractiveValue == null ? null : Long.valueOf(domInteractiveValue.asLong());
            JsonValue loadEventValue = json.get("load_event");
            Long loadEvent = loadEventValue == null ? null : Long.valueOf(loadEventValue.asLong());
            JsonValue firstByteValue = json.get("first_byte");
            Long firstByte = firstByteValue == null ? null : Long.valueOf(firstByteValue.asLong());
            JsonValue customTimingsValue = json.get("custom_timings");
            // Optional nested maps follow one pattern: parse with a helper only when the key
            // exists, otherwise keep null.
            CustomTimings customTimings = customTimingsValue == null ? null : com.bumptech.glide.d_2.m0(customTimingsValue.asMap());
            JsonValue isActiveValue = json.get("is_active");
            Boolean isActive = isActiveValue == null ? null : Boolean.valueOf(isActiveValue.asBoolean());
            JsonValue slowRenderedValue = json.get("is_slow_rendered");
            Boolean isSlowRendered = slowRenderedValue == null ? null : Boolean.valueOf(slowRenderedValue.asBoolean());
            // No null check on these two, so a missing "action" or "error" fails with
            // NullPointerException and becomes JsonParsingException.
            ActionStats action = com.bumptech.glide.d_2.j0(json.get("action").asMap());
            ErrorStats error = com.bumptech.glide.d_2.o0(json.get("error").asMap());
            JsonValue crashValue = json.get("crash");
            CrashStats crash = crashValue == null ? null : ScopeUpdate.parseCrashStats(crashValue.asMap());
            JsonValue longTaskValue = json.get("long_task");
            LongTaskStats longTask = longTaskValue == null ? null : LongTaskStatsParser.fromJson(longTaskValue.asMap());
            JsonValue frozenFrameValue = json.get("frozen_frame");
            FrozenFrameStats frozenFrame = frozenFrameValue == null ? null : com.bumptech.glide.d_2.p0(frozenFrameValue.asMap());
            // "resource" is required. A missing count inside it is reported by parseResourceStats
            // with its own message, not by this method.
            ResourceStats resource = parseResourceStats(json.get("resource").asMap());
            JsonValue frustrationValue = json.get("frustration");
            FrustrationStats frustration = frustrationValue == null ? null : ScopeUpdate.parseFrustrationStats(frustrationValue.asMap());
            JsonValue foregroundValue = json.get("in_foreground_periods");
            ArrayList foregroundPeriods = null;
            if (foregroundValue != null) {
                // Each list element must itself be a map; the result keeps list order and is
                // presized to the element count. An absent key gives null rather than an empty
                // list.
                ArrayList items = foregroundValue.asList().items;
                foregroundPeriods = new ArrayList(items.size());
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    foregroundPeriods.add(com.bumptech.glide.d_2.q0(((JsonValue) it.next()).asMap()));
                }
            }
            JsonValue memoryAverageValue = json.get("memory_average");
            Number memoryAverage = memoryAverageValue == null ? null : memoryAverageValue.asNumber();
            JsonValue memoryMaxValue = json.get("memory_max");
            Number memoryMax = memoryMaxValue == null ? null : memoryMaxValue.asNumber();
            JsonValue cpuTicksCountValue = json.get("cpu_ticks_count");
            Number cpuTicksCount = cpuTicksCountValue == null ? null : cpuTicksCountValue.asNumber();
            JsonValue cpuTicksPerSecondValue = json.get("cpu_ticks_per_second");
            Number cpuTicksPerSecond = cpuTicksPerSecondValue == null ? null : cpuTicksPerSecondValue.asNumber();
            JsonValue refreshRateAverageValue = json.get("refresh_rate_average");
            Number refreshRateAverage = refreshRateAverageValue == null ? null : refreshRateAverageValue.asNumber();
            JsonValue refreshRateMinValue = json.get("refresh_rate_min");
            Number refreshRateMin = refreshRateMinValue == null ? null : refreshRateMinValue.asNumber();
            JsonValue buildTimeValue = json.get("flutter_build_time");
            MetricStats flutterBuildTime = buildTimeValue == null ? null : ScopeUpdate.parseMetricStats(buildTimeValue.asMap());
            JsonValue rasterTimeValue = json.get("flutter_raster_time");
            MetricStats flutterRasterTime = rasterTimeValue == null ? null : ScopeUpdate.parseMetricStats(rasterTimeValue.asMap());
            JsonValue jsRefreshRateValue = json.get("js_refresh_rate");
            MetricStats jsRefreshRate = jsRefreshRateValue == null ? null : ScopeUpdate.parseMetricStats(jsRefreshRateValue.asMap());
            // The checks run only after every field has been read, so a failure in any field parse
            // is reported first.
            Intrinsics.checkNotNullExpressionValue(id, "id");
            Intrinsics.checkNotNullExpressionValue(url, "url");
            return new ViewDetails(id, referrer, url, name, loadingTime, loadingType, timeSpent, firstContentfulPaint, largestContentfulPaint, firstInputDelay, firstInputTime, cumulativeLayoutShift, domComplete, domContentLoaded, domInteractive, loadEvent, firstByte, customTimings, isActive, isSlowRendered, action, error, crash, longTask, frozenFrame, resource, frustration, foregroundPeriods, memoryAverage, memoryMax, cpuTicksCount, cpuTicksPerSecond, refreshRateAverage, refreshRateMin, flutterBuildTime, flutterRasterTime, jsRefreshRate);
        } catch (IllegalStateException e) {
            // These wrappers carry no message of their own, only the cause.
            throw new JsonParsingException(e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException(e);
        } catch (NullPointerException e) {
            throw new JsonParsingException(e);
        }
    }

    /**
     * "id" is required; a missing id is reported as a failure to parse type Action.
     */
    public static ActionRef parseActionRef(JsonMap json) {
        try {
            String id = json.get("id").asString();
            Intrinsics.checkNotNullExpressionValue(id, "id");
            return new ActionRef(id);
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type Action", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type Action", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type Action", e);
        }
    }

    /**
     * Parses the same shape and reports the same message as parseViewTarget; only the returned
     * type differs.
     */
    public static ViewRef parseViewRef(JsonMap json) {
        try {
            String id = json.get("id").asString();
            Intrinsics.checkNotNullExpressionValue(id, "id");
            return new ViewRef(id);
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type View", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type View", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type View", e);
        }
    }

    /**
     * "id" is required; any of the three caught exceptions becomes JsonParsingException naming
     * type Application.
     */
    public static ApplicationRef parseApplicationRef(JsonMap json) {
        try {
            String id = json.get("id").asString();
            Intrinsics.checkNotNullExpressionValue(id, "id");
            return new ApplicationRef(id);
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type Application", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type Application", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type Application", e);
        }
    }

    /**
     * Both keys are optional, so an empty map gives ErrorRef(null, null); failures only come from
     * values that exist but cannot be read as strings.
     */
    public static ErrorRef parseErrorRef(JsonMap json) {
        try {
            JsonValue stackValue = json.get("stack");
            String stack = stackValue == null ? null : stackValue.asString();
            JsonValue kindValue = json.get("kind");
            return new ErrorRef(stack, kindValue == null ? null : kindValue.asString());
        } catch (IllegalStateException e) {
            throw new JsonParsingException("Unable to parse json into type Error", e);
        } catch (NumberFormatException e) {
            throw new JsonParsingException("Unable to parse json into type Error", e);
        } catch (NullPointerException e) {
            throw new JsonParsingException("Unable to parse json into type Error", e);
        }
    }

    /**
     * Syncs the card's background drawable with the given elevation and the card's padding flags,
     * then sets the holder's shadow padding. It assumes holder.background is a RoundedDrawable and
     * holder.cardView a CardView; otherwise the casts throw ClassCastException.
     */
    public void updateElevation(CardViewHolder holder, float elevation) {
        RoundedDrawable drawable = (RoundedDrawable) ((Drawable) holder.background);
        boolean useCompatPadding = ((CardView) holder.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) holder.cardView).getPreventCornerOverlap();
        // Bounds are recomputed and the drawable invalidated only when one of the three values
        // changed, so repeating a call with the same settings does not trigger a redraw.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the shadow takes no padding, so all four sides are reset to zero.
        if (!((CardView) holder.cardView).getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundedDrawable current = (RoundedDrawable) ((Drawable) holder.background);
        float currentElevation = current.elevation;
        float radius = current.radius;
        // Fractional padding is rounded up so the shadow is never clipped: a horizontal value of
        // 4.2 becomes 5. Left and right get the same value, and so do top and bottom.
        int horizontal = (int) Math.ceil(ShadowPadding.horizontal(currentElevation, radius, ((CardView) holder.cardView).getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowPadding.vertical(currentElevation, radius, ((CardView) holder.cardView).getPreventCornerOverlap()));
        holder.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Accepts exactly the five MIME types that createDecoder can build; the two lists must change
     * together or createDecoder will throw for a format accepted here.
     */
    public boolean supportsFormat(AudioFormat format) {
        String str = format.sampleMimeType;
        return "application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(str) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str);
    }

    /**
     * The interface methods from here down hold no state: callbacks, seeks and release are
     * ignored, and read always reports -1.
     */
    @Override
    public void registerCallback(StateCallback callback) {
    }

    @Override
    public long read(ExtractorSource input) {
        return -1L;
    }

    @Override
    public void release() {
    }

    /**
     * Wall-clock time, so it can jump when the device clock is changed.
     */
    @Override
    public long getPosixTimeMs() {
        return System.currentTimeMillis();
    }

    /**
     * Returns SystemClock.elapsedRealtime, the milliseconds since boot including deep sleep; no
     * sync time is tracked.
     */
    @Override
    public long getTimeSinceLastNtpSyncMs() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void startSeek(long position) {
    }

    @Override
    public void clearCallbacks() {
    }

    /**
     * Consent is fixed to GRANTED for every caller.
     */
    @Override
    public ConsentState getConsent() {
        return ConsentState.GRANTED;
    }

    /**
     * Each call builds a new FixedSeekTable with the same constant argument.
     */
    @Override
    public SeekTable createSeekTable() {
        return new FixedSeekTable(-9223372036854775807L);
    }

    /**
     * A fresh SelectionState on every call; callers don't share state.
     */
    @Override
    public SelectionState createState() {
        return new SelectionState();
    }

    /**
     * Maps each supported MIME type to a new decoder instance. Both AIT and emsg use TableDecoder,
     * told apart only by the constructor argument 0 or 1.
     */
    public ResultUtils createDecoder(AudioFormat format) {
        String mimeType = format.sampleMimeType;
        // Needed because switching on a null String throws NullPointerException; a null type
        // instead reaches the IllegalArgumentException below.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new TableDecoder(0);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-emsg":
                    return new TableDecoder(1);
                case "application/x-scte35":
                    return new Scte35Decoder();
                default:
                    break;
            }
        }
        // The message includes the offending type, which prints as "null" when it was missing.
        StringBuilder message = new StringBuilder();
        message.append("Attempted to create decoder for unsupported MIME type: ");
        message.append(format.sampleMimeType);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Builds one selection per definition at the same index. The checkpoints are computed once for
     * the whole array and indexed by i, so their order must match definitions.
     */
    public TrackSelection[] createTrackSources(SelectionDefinition[] definitions, BandwidthMeter bandwidthMeter) {
        ImmutableSeq checkpoints = AdaptiveSelection.checkpointsFor(definitions);
        TrackSelection[] selections = new TrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            SelectionDefinition definition = definitions[i];
            if (definition != null) {
                int[] tracks = definition.tracks;
                // Null definitions and empty track lists leave a null slot. A single track gets a
                // FixedSelection, and two or more get an AdaptiveSelection that uses the bandwidth
                // meter.
                if (tracks.length != 0) {
                    // The numeric arguments 10000, 25000L and 25000L are passed unchanged to every
                    // adaptive selection.
                    selections[i] = tracks.length == 1 ? new FixedSelection(definition.group, tracks[0], definition.type) : new AdaptiveSelection(definition.group, tracks, definition.type, bandwidthMeter, 10000, 25000L, 25000L, (ImmutableGroup) checkpoints.get(i));
                }
            }
        }
        return selections;
    }

    /**
     * Ignores its argument and, unlike the no-argument constructor, makes no h0_2.f0 call.
     */
    public TelemetryParser(int i) {
    }
}
