package com.zennetec.sdk.browser;

import android.content.RestrictionsManager;

import f.a.a;

public final class RestrictionsInstanceConfigFactory implements c.c.e_2<RestrictionsInstanceConfig> {

	private final a<RestrictionsManager> provider; 

	public RestrictionsInstanceConfigFactory(a<RestrictionsManager> provider) {
		this.provider = provider;
	}

	public static RestrictionsInstanceConfigFactory create(a<RestrictionsManager> provider) {
		return new RestrictionsInstanceConfigFactory(provider);
	}

	public static RestrictionsInstanceConfig newInstance(RestrictionsManager restrictionsManager) {
		return new RestrictionsInstanceConfig(restrictionsManager);
	}

	@Override
	public RestrictionsInstanceConfig get() {
		// Builds a fresh config on each call. A null RestrictionsManager is accepted and makes the
		// URL and name read as null.
		return newInstance(provider.get());
	}
}
