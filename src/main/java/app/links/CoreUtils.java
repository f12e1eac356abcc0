/*
 * Static helpers with no shared state: view-visibility diagnostics, precondition and index-bound
 * checks that throw formatted messages, a test that a byte buffer begins with printable text, and
 * launching a flow collector with the exception forwarder. It also has lenient JSON parsing that
 * must consume the whole string, and the error thrown by generated serializers for missing fields.
 * The class declares abstract binding, measuring and start/stop hooks for subclasses to implement.
 */
package app.links;

import android.os.SystemClock;
import android.view.View;

import androidx.work.h0_2;

import activation.ui.NullChecks;

import app.prefs.MiscHelper;

import bytes.DataBuffer;

import common.FallbackCounts;

import coroutine.support.TaskScope;

import failures.MissingFieldsException;

import filters.FiltersAdapterFactory;

import flows.CollectBlock;
import flows.StreamSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import jsonio.JsonTextReader;
import jsonio.MalformedException;
import jsonio.Token;

import jsontree.Element;
import jsontree.NullValue;
import jsontree.ParseFailure;
import jsontree.SyntaxFailure;

import launching.TaskLauncher;

import scopes.ScopeWrapper;

import serial.GeneratedDescriptor;

import shapes.Shape;

import tracking.Tracker;
import tracking.TrackerImpl;

import util.BitmapUtils;

public abstract class CoreUtils {
    public static MiscHelper timeSource;
    public static boolean trackingEnabled = true;
    public static boolean loggingEnabled = true;

    public abstract void bind(int position, Object itemData, FiltersAdapterFactory viewHolder);

    public abstract void measure(float a, float b, Shape placeable);

    public void onReset() { }

    public abstract void onStart();

    public abstract void onStop();

    /**
     * Defaults to disabled; subclasses override it to opt in.
     */
    public boolean isEnabled() { return false; }

    /**
     * Returns null only for an attached, VISIBLE view whose alpha is not 0; otherwise it returns a
     * short reason, and a detached view is reported before any visibility state.
     */
    public static String getVisibilityIssue(View view) {
        boolean attached = view.isAttachedToWindow();
        if (!attached) {
            return "notAttached";
        }
        switch (view.getVisibility()) {
            case View.INVISIBLE:
                return "viewInvisible";
            case View.GONE:
                return "viewGone";
            case View.VISIBLE:
                // A visible view with alpha exactly 0 draws nothing, so it gets its own reason.
                if (view.getAlpha() == 0.0f) return "viewAlphaZero";
                return null;
            default:
                return "viewNotVisible";
        }
    }

    public static void checkState(boolean condition, String errorMessage) {
        if (!condition) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Counts the tracker's sources that are available at the current elapsed-realtime instant; the
     * tracker must be a TrackerImpl or the cast throws.
     */
    public static FallbackCounts countAvailable(Tracker tracker) {
        TrackerImpl sampler = (TrackerImpl) tracker;
        long now = SystemClock.elapsedRealtime();
        int count = sampler.sources.length;
        int available = 0;
        for (int i = 0; i < count; i++) {
            if (((TrackerImpl) tracker).isAvailable(i, now)) available++;
        }
        // Total and available counts go in the third and fourth arguments, e.g. 3 sources with 2
        // available gives (1, 0, 3, 2).
        return new FallbackCounts(1, 0, count, available);
    }

    /**
     * Element-index check with valid range 0 to size-1; e.g. index 5, size 5 throws "index (5)
     * must be less than size (5)". A negative size is reported only when the index is
     * non-negative, because the negative-index case is tested first.
     */
    public static final void checkIndex(int index, int size) {
        if (index >= 0 && index < size) return;
        if (index < 0) {
            throw new IndexOutOfBoundsException(h0_2.g0(
                    "%s (%s) must not be negative", "index", index));
        } else if (size < 0) {
            throw new IllegalArgumentException(
                    com.google.android.gms.internal.pal.a_2.s(26, "negative size: ", size));
        } else {
            throw new IndexOutOfBoundsException(h0_2.g0(
                    "%s (%s) must be less than size (%s)", "index", index, size));
        }
    }

    /**
     * Position-index check that also allows index == size, e.g. index 5, size 5 passes and 6
     * throws.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(describeBounds(index, size, "index"));
        }
    }

    /**
     * Validates the range start to end within size. The message names the first faulty bound:
     * start first, then end, and only when both are in range the inverted order, e.g. start 4, end
     * 2, size 5.
     */
    public static final void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                    start < 0 || start > size ? describeBounds(start, size, "start index")
                    : end < 0 || end > size ? describeBounds(end, size, "end index")
                    : h0_2.g0("end index (%s) must not be less than start index (%s)",
                            Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Builds the message for an out-of-range position and throws instead when size is negative;
     * the last branch assumes the caller already found index > size.
     */
    public static String describeBounds(int index, int size, String desc) {
        if (index < 0) {
            return h0_2.g0("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(
                    com.google.android.gms.internal.pal.a_2.s(26, "negative size: ", size));
        } else {
            return h0_2.g0("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static final boolean areEqual(int p1, int p2) {
        return p1 == p2;
    }

    /**
     * Copies at most the first 64 bytes into a separate buffer, so the original is not consumed,
     * and decodes at most 16 code points. Any ISO control character that is not whitespace marks
     * the data as not text. An empty buffer counts as printable, and an EOFException while
     * decoding counts as not printable.
     */
    public static final boolean isPrintableText(DataBuffer buffer) {
        NullChecks.checkParameter(buffer, "<this>");
        try {
            DataBuffer prefix = new DataBuffer();
            long maxSize = buffer.size;
            buffer.copyTo(prefix, 0L, maxSize > 64 ? 64 : maxSize);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int cp = prefix.readUtf8CodePoint();
                if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Adds the forwarder to the scope's context, so an uncaught failure in the collector reaches
     * the thread's uncaught-exception handler.
     */
    public static void launchCollector(StreamSource flow, TaskScope scope) {
        NullChecks.checkParameter(scope, "scope");
        UncaughtExceptionForwarder forwarder = ForwarderHolder.getForwarder();
        TaskLauncher.launchDefault(new ScopeWrapper(scope.getCoroutineContext().plus(forwarder)),
                null, 0, new CollectBlock(flow, null), 3);
    }

    // Parses leniently, restoring the reader's previous leniency afterwards.
    public static Element parseLenient(JsonTextReader reader) {
        // Saved before leniency is forced so the finally block can restore it even when parsing
        // throws.
        boolean prevLenient = reader.lenient;
        reader.lenient = true;
        try {
            return BitmapUtils.parse(reader);
        } catch (StackOverflowError e) {
            throw new ParseFailure("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new ParseFailure("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.lenient = prevLenient;
        }
    }

    /**
     * A top-level null is returned without the end-of-document check; any other value followed by
     * more tokens is a SyntaxFailure. Reader, IO and number-format errors are all rethrown as
     * SyntaxFailure.
     */
    public static Element parseJson(String json) {
        StringReader reader = new StringReader(json);
        try {
            if (false) throw (MalformedException) null;
            JsonTextReader jsonReader = new JsonTextReader(reader);
            Element element = CoreUtils.parseLenient(jsonReader);
            if (!(element instanceof NullValue) &&
                    jsonReader.peek() != Token.END_DOCUMENT) {
                throw new SyntaxFailure("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedException e) {
            throw new SyntaxFailure(e);
        } catch (IOException e) {
            throw new SyntaxFailure(e);
        } catch (NumberFormatException e) {
            throw new SyntaxFailure(e);
        }
    }

    /**
     * Always throws. Bits set in mask but not in seen mark required fields that were never read,
     * and bit i maps to descriptor.elementNames[i]. E.g. seen 0b101 and mask 0b111 leave 0b010, so
     * only element 1 is listed and the singular message is used.
     */
    public static final void throwMissingFields(int seen, int mask, GeneratedDescriptor descriptor) {
        NullChecks.checkParameter(descriptor, "descriptor");
        ArrayList missing = new ArrayList();
        int remaining = (~seen) & mask;
        for (int bit = 0; bit < 32; bit++) {
            if ((remaining & 1) != 0) {
                missing.add(descriptor.elementNames[bit]);
            }
            // The unsigned shift keeps bit 31 from sign-filling, so each of the 32 bits is tested
            // exactly once.
            remaining >>>= 1;
        }
        String serialName = descriptor.serialName;
        NullChecks.checkParameter(serialName, "serialName");
        String msg;
        // Exactly one name takes the singular wording; an empty list falls through to the plural
        // form.
        if (missing.size() == 1) {
            msg = "Field '" + missing.get(0) + "' is required for type with serial name '" +
                  serialName + "', but it was missing";
        } else {
            msg = "Fields " + missing + " are required for type with serial name '" +
                  serialName + "', but they were missing";
        }
        throw new MissingFieldsException(missing, msg, null);
    }
}
