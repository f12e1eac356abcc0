package com.qualeren.sdk.internal.framework.api.response

/** The brand scoring settings of a search config; nothing reads its values yet. */
class ApiBrandScore
