package com.qualeren.sdk.ml.internal.bandit.streams

/** The bandit's processor of keyboard inputs (ModelFactory kind 7); nothing reads it yet. */
class KeyboardStreamProcessor
