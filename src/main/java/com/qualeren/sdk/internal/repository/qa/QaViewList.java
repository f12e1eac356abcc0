/*
 * Collects view positions under a name and writes them as a JSON array to <name>.json in the
 * app-specific external files directory. The constructor takes its JSON serializer from the global
 * framework registry, so the registry must be set up before any list is created. Callers fill
 * viewPositions and then call save, which empties the list once the file is written. Equality and
 * hashing use the name alone.
 */
package com.qualeren.sdk.internal.repository.qa;

import android.content.Context;

import androidx.work.Closeables;

import activation.ui.Intrinsics;

import app.di.ComponentRegistry;

import com.bumptech.glide.FrameworkHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import json.ClientWrapper;
import json.JsonTypeAdapter;

import jsonutil.GenericType;
import jsonutil.JsonUtil;

import app.links.AppLog;

/**
 * Named list of view positions that is saved as a JSON file in the app's external files directory.
 */
public final class QaViewList {

    public final String name;
    public final ArrayList viewPositions;
    public final ClientWrapper moshi;

    public QaViewList(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        viewPositions = new ArrayList<>();
        ComponentRegistry framework = FrameworkHolder.framework;
        if (framework == null) {
            // If the registry is unset, UninitializedPropertyAccessException is thrown here, so
            // construction fails instead of leaving moshi unassigned.
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        moshi = (ClientWrapper) framework.postsProvider;
    }

    public final void save(Context context) {
        try {
            // The adapter is built for List<QaViewPosition>, so every element in viewPositions
            // must be a QaViewPosition for serialization to succeed.
            GenericType type = Intrinsics.newParameterizedType(List.class, QaRepository.QaViewPosition.class);
            ClientWrapper clientWrapper = moshi;
            if (clientWrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                throw null;
            }
            JsonTypeAdapter adapter = clientWrapper.adapter(type, JsonUtil.NO_ANNOTATIONS, null);
            ArrayList viewPositions = this.viewPositions;
            String json = adapter.toJson(viewPositions);

            File file = new File(context.getExternalFilesDir(null), name + ".json");

            // FileOutputStream without append truncates the file, so each save replaces the
            // previous file of the same name instead of adding to it.
            FileOutputStream fos = new FileOutputStream(file);
            Throwable th = null;
            try {
                final PrintWriter printer = new PrintWriter(fos);
                Throwable th2 = null;
                try {
                    printer.print(json);
                    printer.flush();
                } catch (Throwable th3) {
                    th2 = th3;
                    throw th3;
                } finally {
                    Closeables.closeFinally(printer, th2);
                }
            } catch (Throwable th4) {
                th = th4;
                throw th4;
            } finally {
                // Both the writer and the stream are closed in finally blocks, so the file handle
                // is released even when writing throws.
                Closeables.closeFinally(fos, th);
            }
            AppLog.logger.debug(file.getAbsolutePath());
            // The list is cleared only after a successful write; if anything above throws, the
            // positions stay in the list and a later save can write them again.
            viewPositions.clear();
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, leaves the method unchecked through
            // sneakyThrow; the throw keyword is there only so the compiler sees the block end.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "QaViewList(name=" + name + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof QaViewList) {
            QaViewList list = (QaViewList) other;
            // Two lists with the same name are equal whatever positions they hold, which fits the
            // fact that they save to the same file.
            if (!Intrinsics.areEqual(name, list.name)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
