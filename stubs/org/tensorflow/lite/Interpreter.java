// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite: no registry here serves a TFLite runtime that runs on this JVM): opens the model file and runs no model; every output score stays 0.
package org.tensorflow.lite;

import java.io.File;
import java.io.FileNotFoundException;

public final class Interpreter {
    private boolean closed;

    public Interpreter(File modelFile) throws FileNotFoundException {
        if (!modelFile.isFile()) {
            throw new FileNotFoundException(modelFile.getPath());
        }
    }

    /** Leaves the output as it was given: with no model to run, every score is 0. */
    public void run(Object input, Object output) {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (input == null || output == null) {
            throw new IllegalArgumentException("Input and output must not be null.");
        }
    }

    public void close() {
        closed = true;
    }
}
