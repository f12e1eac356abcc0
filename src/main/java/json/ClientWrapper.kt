package json

/** The SDK's JSON client. */
typealias ClientWrapper = com.squareup.moshi.Moshi
