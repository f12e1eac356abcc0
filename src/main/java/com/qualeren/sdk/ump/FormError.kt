package com.qualeren.sdk.ump

/**
 * Why a consent form could not be loaded or shown (the UMP error code, by kind).
 */
interface FormError
