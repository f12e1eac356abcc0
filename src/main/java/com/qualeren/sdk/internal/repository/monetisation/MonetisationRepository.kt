package com.qualeren.sdk.internal.repository.monetisation

import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder

/** Turns links into monetised (signed, redirecting) links. */
class MonetisationRepository {
    lateinit var linkBuilder: SignedLinkBuilder
}
