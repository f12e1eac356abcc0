package com.qualeren.sdk.ml.internal.bandit

/** The bandit's cache of context updates (CompositeFactory.nullInitializer); nothing reads it yet. */
class ContextUpdateCache
