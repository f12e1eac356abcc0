/*
 * Empty interface that declares no methods to implement.
 */
package com.qualeren.sdk.search;

public interface SearchListener {
}
