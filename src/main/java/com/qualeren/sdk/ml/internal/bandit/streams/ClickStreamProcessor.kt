package com.qualeren.sdk.ml.internal.bandit.streams

/** The bandit's processor of clickstream inputs (ModelFactory kind 2); nothing reads it yet. */
class ClickStreamProcessor
