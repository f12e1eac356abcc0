/*
 * Mutable slot for an AdvertsViewModel; adverts stays null until a caller assigns it.
 */
package com.qualeren.sdk.internal;

import com.qualeren.sdk.internal.repository.adverts.AdvertsViewModel;

public final class AdvertsHolder {
    public AdvertsViewModel adverts;
}
