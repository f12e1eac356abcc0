package com.qualeren.keyboard.brandLogoButton

import app.links.LinkOpener

/**
 * The brand logo's tap (kind 21 of app.overscroll.LambdaAction, whose other kinds are Compose
 * internals out of this build): opens [link], when there is one, as a web page through [linkOpener].
 */
class OpenLinkAction(kind: Int, private val link: Any?, private val linkOpener: Any?) : Function0<Unit> {
    init {
        require(kind == 21) { "kind $kind" }
    }

    override fun invoke() {
        val uri = link as String?
        if (uri != null && uri.isNotBlank()) {
            (linkOpener as LinkOpener).openLink(uri, true)
        }
    }
}
