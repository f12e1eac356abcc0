package app.loading

import app.bidding.NimbusClient

/** The auction client, as the inline load passes it on. */
typealias AdLoader = NimbusClient

/** The auction client, as NimbusRequestSender casts it. */
typealias NimbusClientImpl = NimbusClient
