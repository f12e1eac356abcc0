package com.qualeren.sdk.ml.internal.viterbi

/** The trends model's cache of updates (ModelFactory kind 11); nothing reads it yet. */
class ViterbiUpdateCache
