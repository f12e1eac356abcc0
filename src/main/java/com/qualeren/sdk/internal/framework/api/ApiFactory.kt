package com.qualeren.sdk.internal.framework.api

/** The name MochaSdk gives the base URLs it hands to the components that build network clients. */
typealias ApiFactory = BaseUrls
