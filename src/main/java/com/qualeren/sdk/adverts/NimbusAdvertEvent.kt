/*
 * Another name for AdEvent; both names denote the same type.
 */
package com.qualeren.sdk.adverts

typealias NimbusAdvertEvent = AdEvent
