package com.qualeren.sdk;

/**
 * Lets the host app take over quick link clicks: QuickLinkClickRouter asks it first and opens the
 * link itself only when the controller answers false.
 */
public interface QuickLinksController {
    /** Returns true when the click was handled and the link must not be opened. */
    boolean onQuickLinkClick(QuickLink quickLink);
}
