package com.qualeren.sdk.internal.framework.route

/** Starts the intents that the SDK's routers build. */
interface IntentHandler
