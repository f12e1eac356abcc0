package com.qualeren.sdk.ump

import com.qualeren.sdk.ump.di.UmpComponentImpl

/** The consent interactor that the adverts SDK serves: the UMP component's consent manager. */
typealias UmpInteractor = UmpComponentImpl
