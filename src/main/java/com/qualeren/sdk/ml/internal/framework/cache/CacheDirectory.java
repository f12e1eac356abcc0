/*
 * Maps file names to files under a fixed root directory and refuses names that escape it. getFile
 * creates the root on demand, resolves the name against it and compares canonical paths. As a
 * result, .. segments and symbolic links are judged by where they really lead.
 */
package com.qualeren.sdk.ml.internal.framework.cache;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;


import java.util.Objects;

import java.io.File;

public final class CacheDirectory {
    public final File parent;
    public final String directory;
    public File root;

    public CacheDirectory(File parent, String directory) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.parent = parent;
        this.directory = directory;
        // A null parent makes root relative to the working directory, as java.io.File does.
        this.root = new File(this.parent, this.directory);
    }

    public final File file(String name) {
        return getFile(name);
    }

    public final File getFile(String name) {
        try {
            Intrinsics.checkNotNullParameter(name, "name");
            if (!root.exists()) {
                root.mkdirs();
            }
            File file = new File(this.root, name);
            String canonicalPath = file.getCanonicalPath();
            Intrinsics.checkNotNullExpressionValue(canonicalPath, "returnFile.canonicalPath");
            // With root /a/models, the name ../x resolves to /a/x and throws SecurityException,
            // while . passes as the root itself. The separator in the prefix stops a sibling such
            // as /a/models2 from matching.
            String canonicalPath2 = root.getCanonicalPath();
            Intrinsics.checkNotNullExpressionValue(canonicalPath2, "root.canonicalPath");
            // Reject names that resolve outside the root directory
            if (!canonicalPath.equals(canonicalPath2)
                    && !StringsKt.startsWith(canonicalPath, canonicalPath2 + File.separator, false)) {
                throw new SecurityException("canonical path: " + file.getCanonicalPath() + " doesn't match intended root path: " + root.getCanonicalPath() + ".");
            }
            Objects.toString(file.getAbsoluteFile());
            file.exists();
            file.isFile();
            file.isDirectory();
            return file;
        } catch (Throwable thrown) {
            // Any thrown exception propagates unwrapped, so an IOException from getCanonicalPath
            // leaves unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The name of this cache's directory under its parent. */
    public final String getDirectoryName() {
        return directory;
    }
}
