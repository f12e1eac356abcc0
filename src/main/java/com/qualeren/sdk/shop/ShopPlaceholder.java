/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualeren.sdk.shop;

public final class ShopPlaceholder {}
