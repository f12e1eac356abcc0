/*
 * Holds two untyped slots, first and second, whose meaning depends on the constructor used and the
 * methods then called. Each method casts the slots to the types its role needs, so a method called
 * on an object built for another role can fail with ClassCastException or NullPointerException. In
 * the file-pair role, first is a primary file and second its ".bak" backup, shared by startWrite,
 * openRead and exists. In the model role, first is the model file and second a TensorFlow Lite
 * interpreter for runModel. Other roles cover preference queries, per-key lock release with a
 * pool, and timestamp seeking over a byte window in a.
 */
package app.prefs;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.q0_2;

import co.a0_2;

import com.qualeren.sdk.clipboard.ClipboardModule;
import com.qualeren.sdk.internal.framework.database.WorkQuery;
import com.qualeren.sdk.ml.MochaMlSdkException;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import logging.ModelLogger;

import observers.SessionObserver;

import r4.i0_2;
import r4.l0_2;

import t6.z_2;

import tracking.BitmapUtils;

import ud.y0_2;

import un.g0_2;

import wb.b0_2;
import wb.c0_2;

public final class Session implements t6.q_2, ja.e_2, xe.n_2 {

    /**
     * Role-dependent slot, cast by each method to what its role needs, for example File for the
     * file pair and b0_2 in a.
     */
    public Object first;

    /**
     * Second role-dependent slot, such as the backup File, the interpreter, the lock pool or the
     * scan buffer.
     */
    public Object second;

    public Session(Comparable first, Object second) {
        this.second = second;
        this.first = first;
    }

    /**
     * Kinds 10 and 17 leave both slots null, and kind 22 makes first refer to this object. Every
     * other kind sets up the lock map and SelectionState pool that release uses.
     */
    public Session(int kind) {
        if (kind == 10) {
            return;
        }
        if (kind == 17) {
        } else if (kind != 22) {
            this.first = new HashMap<>();
            this.second = new SelectionState(23);
        } else {
            this.first = this;
            this.second = zl.b_2.c(ClipboardModule.dispatcherLimit);
        }
    }

    // Kind 23 loads a TensorFlow Lite model; any other kind pairs the file with a ".bak" backup.
    public Session(File file, int kind) {
        if (kind != 23) {
            this.first = file;
            // The backup path is the primary path plus ".bak", so data/x pairs with data/x.bak.
            this.second = new File(String.valueOf(file.getPath()).concat(".bak"));
            return;
        }
        bh.e_2.t(file, "tensorFlowFile");
        this.first = file;
        try {
            // If the interpreter can't be built, second stays null and the error goes to
            // trackError instead of propagating, so a later runModel throws
            // IllegalArgumentException.
            this.second = new org.tensorflow.lite.c_2(file);
        } catch (Throwable th) {
            String str = "Failed to process: " + ((File) this.first).getName();
            bh.e_2.t(str, "message");
            MochaMlSdkException mochaMlSdkException = new MochaMlSdkException(str, th);
            ModelLogger.INSTANCE.getClass();
            a0_2.g();
            nm.k_2 trackError = BitmapUtils.trackError;
            if (trackError != null) {
                trackError.invoke(mochaMlSdkException);
            } else {
                // With no trackError set, throw null raises a NullPointerException from the
                // constructor.
                bh.e_2.C0("trackError");
                throw null;
            }
        }
    }

    /**
     * Pairs an owner, whose map b collects signatures, with the class name that prefixes each
     * signature in defineFunction.
     */
    public Session(q0_2 owner, String className) {
        this.second = owner;
        this.first = className;
    }

    public Session() {}

    /**
     * Each name is written into one shared buffer by rk.x_2.Q, a byte is dropped with readByte,
     * and buffer.f(buffer.b) becomes its encoded entry. A clone of names is kept, so later edits
     * to the caller's array don't reach the result.
     */
    public static Session fromNames(String... names) {
        try {
            oq.j_2[] encodedNames = new oq.j_2[names.length];
            oq.g_2 buffer = new oq.g_2();
            for (int i = 0; i < names.length; i++) {
                rk.x_2.Q(buffer, names[i]);
                buffer.readByte();
                encodedNames[i] = buffer.f(buffer.b);
            }
            return new Session((String[]) names.clone(), iq.j_2.r(encodedNames));
        } catch (IOException e) {
            // An IOException is rethrown unchecked as AssertionError, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    // Scans the buffered bytes for pack headers and compares their timestamps with the target.
    @Override
    public final ja.d_2 a(ja.m_2 input, long targetTimestamp) throws IOException {
        long position = input.getPosition();
        // The search covers at most 20000 bytes from the current position, or fewer when i() minus
        // the position is smaller.
        int bytesToSearch = (int) Math.min(20000L, input.i() - position);
        ((wb.u_2) this.second).w(bytesToSearch);
        input.b(0, ((wb.u_2) this.second).a, bytesToSearch);
        wb.u_2 buffer = (wb.u_2) this.second;
        int endOfLastPack = -1;
        int lastPackOffset = -1;
        // -9223372036854775807 marks "no timestamp": it is the value checked against sa.w_2.c's
        // result and lastTimestamp's starting value.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.a() >= 4) {
            byte[] data = buffer.a;
            // Any offset that doesn't hold code 442 moves the scan forward by one byte.
            if (la.a_2.d(buffer.b, data) != 442) {
                buffer.A(1);
                continue;
            }
            buffer.A(4);
            long scrValue = sa.w_2.c(buffer);
            if (scrValue != -9223372036854775807L) {
                // first turns the raw clock value into the timestamp that is compared with
                // targetTimestamp.
                long timestamp = ((b0_2) this.first).b(scrValue);
                // With target 500000, a first header at 700000 gives type -1 at the window start.
                // If an earlier header at 300000 was seen, the same header gives type 0 at that
                // earlier header's offset.
                if (timestamp > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? new ja.d_2(-1, timestamp, position)
                            : new ja.d_2(0, -9223372036854775807L, position + lastPackOffset);
                }
                // Headers less than 100000 below the target end the search at the current offset.
                // With target 500000, a header at 450000 qualifies because 550000 > 500000.
                if (100000L + timestamp > targetTimestamp) {
                    long offset = position + buffer.b;
                    return new ja.d_2(0, -9223372036854775807L, offset);
                }
                lastPackOffset = buffer.b;
                lastTimestamp = timestamp;
            }
            // c is the window's end, and jumping there on any truncated field ends the outer loop.
            int limit = buffer.c;
            skipPack: {
                if (buffer.a() < 10) {
                    buffer.z(limit);
                } else {
                    // Skips the rest of the fixed header. The low three bits of the next byte give
                    // the stuffing length, so 0xFA gives 2.
                    buffer.A(9);
                    int stuffingLength = buffer.p() & 7;
                    if (buffer.a() < stuffingLength) {
                        buffer.z(limit);
                    } else {
                        buffer.A(stuffingLength);
                        if (buffer.a() >= 4) {
                            byte[] headerData = buffer.a;
                            // An optional 443 block after the pack header is skipped by the length
                            // that u() reads.
                            if (la.a_2.d(buffer.b, headerData) == 443) {
                                buffer.A(4);
                                int headerLength = buffer.u();
                                if (buffer.a() < headerLength) {
                                    buffer.z(limit);
                                    break skipPack;
                                }
                                buffer.A(headerLength);
                            }
                            // Skips this pack's packets until it meets a new 442, a 441, or bytes
                            // whose top three are not 0x000001.
                            while (buffer.a() >= 4) {
                                byte[] packetData = buffer.a;
                                int startCode = la.a_2.d(buffer.b, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.A(4);
                                if (buffer.a() < 2) {
                                    buffer.z(limit);
                                    break;
                                }
                                int packetLength = buffer.u();
                                // Each skip is clamped to c, so an overlong packet length can't
                                // move past the window.
                                buffer.z(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.z(limit);
                        }
                    }
                }
            }
            // Remembers where parsing of this pack stopped, for the result returned when no header
            // passes the target.
            endOfLastPack = buffer.b;
        }
        // When no header passes the target, type -2 carries the last timestamp and the end of the
        // last pack. With no readable timestamp at all, ja.d_2.d is returned.
        return lastTimestamp != -9223372036854775807L ? new ja.d_2(-2, lastTimestamp, position + endOfLastPack)
                : ja.d_2.d;
    }

    /**
     * Registers a SessionObserver for this object on the WorkQuery held in second.
     */
    public final void observe() {
        ((WorkQuery) second).observe(new SessionObserver(this));
    }

    @Override
    public final void c() {
        // Passes the scan buffer the array c0_2.f and its length through x.
        wb.u_2 buffer = (wb.u_2) this.second;
        byte[] empty = c0_2.f;
        buffer.getClass();
        buffer.x(empty.length, empty);
    }

    /**
     * Both slots must be non-null Strings. With both missing, the message reads "Missing required
     * properties: rolloutId variantId".
     */
    public final y0_2 build() {
        String missing;
        if (first == null) {
            missing = " rolloutId";
        } else {
            missing = "";
        }
        if (second == null) {
            missing = missing.concat(" variantId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new y0_2((String) first, (String) second);
    }

    /**
     * True when either the primary or its backup exists, since openRead can recover from the
     * backup alone.
     */
    public final boolean exists() {
        return ((File) first).exists() || ((File) second).exists();
    }

    /**
     * Runs block on a fresh builder, then maps the key internalName.name(params)return to the
     * return and parameter qualifiers. A one-character return type is appended as is, and a longer
     * one is passed with "L" and ';' to vq.d_2.v. Putting the same signature again replaces the
     * earlier entry.
     */
    public final void defineFunction(String name, nm.k_2 block) {
        Map signatures = ((q0_2) this.second).b;
        tn.p_2 builder = new tn.p_2(this, name);
        block.invoke(builder);
        String internalName = (String) this.first;
        ArrayList parameters = builder.b;
        ArrayList parameterTypes = new ArrayList<>(cm.q_2.V0(parameters, 10));
        for (bm.j_2 parameter : (ArrayList<bm.j_2>) parameters) {
            parameterTypes.add((String) parameter.a);
        }
        String returnType = (String) builder.c.a;
        String functionName = builder.a;
        String descriptor = new StringBuilder().append(functionName).append('(')
                .append(cm.t_2.t1(parameterTypes, "", null, null, g0_2.a, 30)).append(')')
                .append(returnType.length() > 1 ? vq.d_2.v("L", returnType, ';') : returnType).toString();
        String signature = internalName + "." + descriptor;
        tn.q_2 returnQualifiers = (tn.q_2) builder.c.b;
        ArrayList parameterQualifiers = new ArrayList<>(cm.q_2.V0(parameters, 10));
        for (bm.j_2 parameter : (ArrayList<bm.j_2>) parameters) {
            parameterQualifiers.add((tn.q_2) parameter.b);
        }
        signatures.put(signature, new tn.k_2(returnQualifiers, parameterQualifiers));
    }

    /**
     * Returns null when no row matches or long_value is NULL. The cursor and query are freed in
     * finally, even if reading throws.
     */
    public final Long getLongValue(String key) {
        l0_2 query = l0_2.e(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        ((i0_2) first).b();
        Cursor cursor = com.bumptech.glide.d_2.V0((i0_2) first, query, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * While holding the stream's monitor, sets its field c to the length of its array a.
     */
    @Override
    public final void h() {
        z_2 stream = (z_2) this.first;
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    /**
     * Does nothing unless the held IOException is set. Then a non-null bitmap is passed to pool.a
     * before the exception is rethrown through sneakyThrow.
     */
    @Override
    public final void i(Bitmap bitmap, n6.d_2 pool) {
        try {
            IOException exception = ((d7.f_2) this.second).b;
            if (exception != null) {
                if (bitmap != null) {
                    pool.a(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls b and c before the insert, r only when m returns normally, and l in every case. A
     * failed insert skips r but still reaches l.
     */
    public final void insertPreference(Preference preference) {
        ((i0_2) first).b();
        ((i0_2) first).c();
        try {
            ((r4.n_2) second).m(preference);
            ((i0_2) first).r();
        } finally {
            ((i0_2) first).l();
        }
    }

    /**
     * Runs a batch of one input row and returns the first output row widened to doubles, with its
     * length set by the interpreter. If the run throws, the error goes to trackError and the
     * result is the array's initial zeros.
     */
    public final double[] runModel(int[] input) {
        int[][] inputs = {input};
        org.tensorflow.lite.d_2 interpreter = (org.tensorflow.lite.c_2) this.second;
        if (interpreter != null) {
            float[][] outputs = {new float[interpreter.a().a()]};
            boolean failed = false;
            try {
                ModelLogger.begin();
                String inputText = Arrays.toString(inputs[0]);
                bh.e_2.s(inputText, "toString(this)");
                "MODEL INPUT: ".concat(inputText);
                ModelLogger.log();
                org.tensorflow.lite.d_2 model = (org.tensorflow.lite.c_2) this.second;
                if (model != null) {
                    model.d(inputs, outputs);
                }
            } catch (Throwable th) {
                failed = true;
                try {
                    String str = ((File) this.first).getName() + " didn't process: " + Arrays.toString(input);
                    bh.e_2.t(str, "message");
                    MochaMlSdkException mochaMlSdkException = new MochaMlSdkException(str, th);
                    ModelLogger.INSTANCE.getClass();
                    a0_2.g();
                    nm.k_2 trackError = BitmapUtils.trackError;
                    if (trackError != null) {
                        trackError.invoke(mochaMlSdkException);
                    } else {
                        bh.e_2.C0("trackError");
                        throw null;
                    }
                } finally {
                    // The output line is still logged when the run failed. The block after this
                    // one covers the success path.
                    String outputText = Arrays.toString(outputs[0]);
                    bh.e_2.s(outputText, "toString(this)");
                    "MODEL OUTPUT: ".concat(outputText);
                    ModelLogger.log();
                }
            }
            if (!failed) {
                String outputText = Arrays.toString(outputs[0]);
                bh.e_2.s(outputText, "toString(this)");
                "MODEL OUTPUT: ".concat(outputText);
                ModelLogger.log();
            }
            float[] scores = outputs[0];
            ArrayList arrayList = new ArrayList<>(scores.length);
            for (float score : scores) {
                arrayList.add(Double.valueOf(score));
            }
            double[] result = new double[arrayList.size()];
            Iterator it = arrayList.iterator();
            int index = 0;
            while (it.hasNext()) {
                result[index] = ((Number) it.next()).doubleValue();
                index++;
            }
            return result;
        }
        // Reached when the model constructor left second null.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    /**
     * On API 29 and above, derives an id from the view's autofill id and virtualId; earlier
     * versions get null. requireNonNull throws if the view yields no id.
     */
    public final AutofillId newAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.first;
            a0_2 autofillId = com.bumptech.glide.d_2.t0((View) second);
            Objects.requireNonNull(autofillId);
            return u1.c_2.a(session, (AutofillId) autofillId.a, virtualId);
        }
        return null;
    }

    /**
     * Messages without a name are ignored, and a missing params defaults to an empty Bundle. An _o
     * of "clx" routes to first and anything else to second; a null receiver drops the message.
     */
    public final void onMessage(int id, Bundle extras) {
        String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), extras);
        Log.isLoggable("FirebaseCrashlytics", 2);
        String name = extras.getString("name");
        if (name != null) {
            Bundle params = extras.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            qd.b_2 receiver;
            if ("clx".equals(params.getString("_o"))) {
                receiver = (qd.b_2) this.first;
            } else {
                receiver = (qd.b_2) second;
            }
            if (receiver != null) {
                receiver.o(params, name);
            }
        }
    }

    /**
     * When a backup exists, it replaces the primary before reading, so the copy moved aside by
     * startWrite wins. Throws FileNotFoundException when neither file exists.
     */
    public final FileInputStream openRead() throws FileNotFoundException {
        if (((File) second).exists()) {
            ((File) first).delete();
            ((File) second).renameTo((File) first);
        }
        return new FileInputStream((File) first);
    }

    /**
     * Under this object's monitor, drops one hold on the lock for safeKey. The record leaves the
     * map for the pool only when its count b reaches zero: 2 to 1 keeps it, and 1 to 0 removes it.
     */
    public final void release(String safeKey) {
        o6.b_2 lock;
        synchronized (this) {
            Object found = ((Map) first).get(safeKey);
            com.bumptech.glide.d_2.G(found);
            lock = (o6.b_2) found;
            int held = lock.b;
            // A count below one means release was called more often than the lock was held.
            if (held < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.b);
            }
            if ((lock.b = held - 1) == 0) {
                o6.b_2 removed = (o6.b_2) ((Map) first).remove(safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((SelectionState) this.second).recycle(removed);
            }
        }
        // Runs after the monitor is left, so this object's monitor isn't held during the unlock.
        lock.a.unlock();
    }

    /**
     * Moves an existing primary aside to the backup, unless a backup already exists; in that case
     * the primary is deleted and the backup kept. Then opens a stream on the primary.
     */
    public final wb.a_2 startWrite() throws IOException {
        if (((File) this.first).exists()) {
            if (!((File) second).exists()) {
                if (!((File) this.first).renameTo((File) second)) {
                    String basePath = String.valueOf((File) this.first);
                    String backupPath = String.valueOf((File) second);
                    int length = basePath.length() + 37;
                    int capacity = backupPath.length() + length;
                    new StringBuilder(capacity);
                }
            } else {
                ((File) this.first).delete();
            }
        }
        wb.a_2 stream;
        try {
            File file = (File) this.first;
            stream = new wb.a_2(file);
        } catch (FileNotFoundException e) {
            // On FileNotFoundException, makes the parent directories and retries once. A null
            // parent or a false mkdirs gives IOException "Couldn't create <path>".
            File parentFile = ((File) this.first).getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                String path = String.valueOf((File) this.first);
                int capacity = path.length() + 16;
                String message = new StringBuilder(capacity).append("Couldn't create ").append(path).toString();
                throw new IOException(message, e);
            }
            try {
                File file = (File) this.first;
                stream = new wb.a_2(file);
            } catch (FileNotFoundException e2) {
                String path = String.valueOf((File) this.first);
                int capacity = path.length() + 16;
                String message = new StringBuilder(capacity).append("Couldn't create ").append(path).toString();
                throw new IOException(message, e2);
            }
        }
        return stream;
    }

    @Override
    public final Object u() {
        // Always throws, building ve.q_2 from first, which must be a String.
        throw new ve.q_2((String) first);
    }

    public Session(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave methods that don't declare it. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
