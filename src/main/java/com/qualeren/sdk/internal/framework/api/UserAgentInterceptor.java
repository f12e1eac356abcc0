/*
 * Decorates every outgoing OkHttp request with fixed User-Agent and JSON Content-Type headers
 * before passing it down the chain. An Authorization header is added only when a provider is
 * present and returns a non-null value. The interceptor keeps no per-request state, so one
 * instance can serve many calls.
 */
package com.qualeren.sdk.internal.framework.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;


public final class UserAgentInterceptor implements Interceptor {

	public final String userAgent;

	public final kotlin.jvm.functions.Function0 authorizationProvider;

	public UserAgentInterceptor(String userAgent) {
		Intrinsics.checkNotNullParameter(userAgent, "userAgent");
		this.userAgent = userAgent;
		authorizationProvider = null;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
		Request.Builder requestBuilder = chain.request().newBuilder();
		// addHeader appends rather than replaces, so a request that already carries one of these
		// headers goes out with both values.
		requestBuilder.addHeader("User-Agent", userAgent);
		requestBuilder.addHeader("Content-Type", "application/json");
		kotlin.jvm.functions.Function0 provider = authorizationProvider;
		if (provider != null) {
			String authorization = (String) provider.invoke();
			if (authorization != null) {
				requestBuilder.addHeader("Authorization", authorization);
			}
		}
		// The rebuilt request, not the original, goes down the chain, so the added headers reach
		// the server.
		return chain.proceed(requestBuilder.build());
	}
}
