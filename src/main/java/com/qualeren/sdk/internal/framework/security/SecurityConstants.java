/*
 * Holds one static ServiceProvider, built with argument 16, shared class-wide.
 */
package com.qualeren.sdk.internal.framework.security;

import di.providers.ServiceProvider;

public abstract class SecurityConstants {
   public static final ServiceProvider cache = new ServiceProvider(16);
}
