/*
 * Database upgrade event carrying utmContent and from/to versions.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
internal class SdkDatabaseUpgradeEvent(val utmContent: String, val from: String?, val to: String) :
    Event(MochaEventType.SDK_DATABASE_UPGRADE)
