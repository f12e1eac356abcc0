package com.qualeren.sdk.internal.framework.database

/** The creation times of the first and the last vibe of a category. */
data class RowidRange(val createdAt: Long, val updatedAt: Long)
