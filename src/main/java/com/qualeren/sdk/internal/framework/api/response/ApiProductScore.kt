package com.qualeren.sdk.internal.framework.api.response

/** The product scoring settings of a search config; nothing reads its values yet. */
class ApiProductScore
