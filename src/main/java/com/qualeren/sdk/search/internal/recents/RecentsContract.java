package com.qualeren.sdk.search.internal.recents;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface RecentsContract {
}
