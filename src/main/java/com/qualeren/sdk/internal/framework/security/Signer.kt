package com.qualeren.sdk.internal.framework.security

/** Signs the parameters of the SDK's monetised links (RsaKeystoreSigner, with a key kept in the Android keystore). */
interface Signer
