package com.qualeren.sdk.internal.framework.data

/** The name MochaSdk gives the client config repository. */
typealias ClientConfigLoader = ConfigRepository
