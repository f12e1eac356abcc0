package com.qualeren.sdk.internal.framework.triggers

/** A condition of an advert trigger: and, or, context, location, network, Android version, installed packages. */
interface Condition
