/*
 * Gives the social hub's component and API-client factory classes second names, and exposes their
 * parts through read-only extension properties that each just return an existing member.
 */
package mivilor

import com.qualeren.sdk.MochaSdkConfig
import app.links.NetworkCheckInterceptor
import cache.SocialHubCache
import logging.LoggingInterceptor

// The names MiviLorButtonAdapter gives the social hub's classes.

typealias MiviLorButton = MiviLorScreen
typealias MiviLorRepoFactory = MiviLorComponents
typealias MiviLorApiProvider = MiviLorApiClientFactory

val MiviLorComponents.apiProvider: MiviLorApiClientFactory get() = apiClientFactory
val MiviLorComponents.storage: SocialHubCache get() = cache

/**
 * Primary is the no-network check, secondary the HTTP logging interceptor.
 */
val MiviLorApiClientFactory.primaryInterceptor: NetworkCheckInterceptor get() = noNetworkInterceptor
val MiviLorApiClientFactory.secondaryInterceptor: LoggingInterceptor get() = loggingInterceptor
val MiviLorApiClientFactory.config: MochaSdkConfig get() = monetizationConfig
