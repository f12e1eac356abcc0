/*
 * Callers that pass the same name get the same executor back, so their tasks run one at a time in
 * the order they were submitted.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One single-thread background executor per name, created on first use.
 */
public final class ExecutorUtils {
    private static final ConcurrentHashMap<String, ExecutorService> EXECUTORS = new ConcurrentHashMap<>();

    private ExecutorUtils() {
    }

    public static ExecutorService getBackgroundExecutor(final String name) {
        // computeIfAbsent makes at most one executor per name, even when calls race; its thread
        // carries the key as its name and is a daemon, so it never holds the process open.
        return EXECUTORS.computeIfAbsent(name, key -> Executors.newSingleThreadExecutor(runnable -> {
            final Thread thread = new Thread(runnable, key);
            thread.setDaemon(true);
            return thread;
        }));
    }
}
