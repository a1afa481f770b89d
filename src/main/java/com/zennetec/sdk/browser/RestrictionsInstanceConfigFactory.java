/*
 * Builds RestrictionsInstanceConfig around the RestrictionsManager from its provider; each get()
 * returns a new config, and a null manager is accepted because the config's URL and name getters
 * treat it as having no restrictions.
 */
package com.zennetec.sdk.browser;

import android.content.RestrictionsManager;

import javax.inject.Provider;

public final class RestrictionsInstanceConfigFactory implements dagger.internal.Factory<RestrictionsInstanceConfig> {

	private final Provider<RestrictionsManager> provider; 

	public RestrictionsInstanceConfigFactory(Provider<RestrictionsManager> provider) {
		this.provider = provider;
	}

	public static RestrictionsInstanceConfigFactory create(Provider<RestrictionsManager> provider) {
		return new RestrictionsInstanceConfigFactory(provider);
	}

	public static RestrictionsInstanceConfig newInstance(RestrictionsManager restrictionsManager) {
		return new RestrictionsInstanceConfig(restrictionsManager);
	}

	@Override
	public RestrictionsInstanceConfig get() {
		return newInstance(provider.get());
	}
}
