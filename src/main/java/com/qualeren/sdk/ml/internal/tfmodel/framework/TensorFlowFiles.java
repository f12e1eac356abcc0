package com.qualeren.sdk.ml.internal.tfmodel.framework;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Holds the files that make up a TensorFlow model.
 */
public final class TensorFlowFiles {
    public final File categoriesFile;
    public final File topicsFile;
    public final File tensorFlowFile;

    /**
     * @param categoriesFile The file containing categories for the tf model
     * @param topicsFile The file containing the topic list for the tf model
     * @param tensorFlowFile The tf model file
     */
    public TensorFlowFiles(File categoriesFile, File topicsFile, File tensorFlowFile)
    {
        this.categoriesFile = categoriesFile;
        this.topicsFile = topicsFile;
        this.tensorFlowFile = tensorFlowFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TensorFlowFiles)) {
            return false;
        }
        return
            Intrinsics.areEqual(this.categoriesFile, ((TensorFlowFiles)(other)).categoriesFile) &&
            Intrinsics.areEqual(this.topicsFile, ((TensorFlowFiles)(other)).topicsFile) &&
            Intrinsics.areEqual(this.tensorFlowFile, ((TensorFlowFiles)(other)).tensorFlowFile);
    }

    /**
     * All three files must be non-null, because each field's hashCode is called directly.
     */
    @Override
    public final int hashCode() {
        // Field order matters: hashes 1, 2, 3 give (1*31+2)*31+3 = 1026, but 3, 2, 1 give 2946.
        return
            ((this.categoriesFile.hashCode() * 31 + this.topicsFile.hashCode()) * 31 +
             this.tensorFlowFile.hashCode());
    }

    @Override
    public final String toString() {
        return
            "TensorFlowFiles(categoriesFile=" + this.categoriesFile + ", topicsFile=" +
            this.topicsFile + ", tensorFlowFile=" + this.tensorFlowFile + ')';
    }
}
