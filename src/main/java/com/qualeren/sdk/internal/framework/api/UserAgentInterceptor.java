package com.qualeren.sdk.internal.framework.api;

import activation.ui.e_2;

import bq.d0_2;
import bq.e0_2;
import bq.j0_2;
import bq.v_2;

import gq.g_2;

public final class UserAgentInterceptor implements v_2 {

	public final String userAgent;

	public final nm.a_2 authorizationProvider;

	public UserAgentInterceptor(String userAgent) {
		e_2.t(userAgent, "userAgent");
		this.userAgent = userAgent;
		authorizationProvider = null;
	}

	/**
	 * Every request gets the User-Agent and a JSON Content-Type; Authorization is added only when
	 * a provider exists and returns a non-null value.
	 */
	@Override
	public final j0_2 a(g_2 chain) {
		d0_2 requestBuilder = chain.e.a();
		requestBuilder.a("User-Agent", userAgent);
		requestBuilder.a("Content-Type", "application/json");
		nm.a_2 provider = authorizationProvider;
		if (provider != null) {
			String authorization = (String) provider.invoke();
			if (authorization != null) {
				requestBuilder.a("Authorization", authorization);
			}
		}
		return chain.b(new e0_2(requestBuilder));
	}
}
