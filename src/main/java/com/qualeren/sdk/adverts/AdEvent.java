/*
 * Empty marker interface shared by the ad event classes such as AdLoaded and AdClicked.
 */
package com.qualeren.sdk.adverts;

public interface AdEvent {
}
