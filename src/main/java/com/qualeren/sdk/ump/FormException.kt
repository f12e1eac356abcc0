package com.qualeren.sdk.ump

/**
 * A failure of the consent form flow.
 */
abstract class FormException(message: String?) : Exception(message)
