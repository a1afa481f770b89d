/*
 * Supplies ElapsedTimer objects for Dagger: get() pulls a Clock from the stored provider and wraps
 * it in a new ElapsedTimer, so every call returns a separate timer.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.Clock;

import javax.inject.Provider;

public final class AnalyticsCacheFactory implements Factory<ElapsedTimer> {

	private final Provider<Clock> provider; 

	public AnalyticsCacheFactory(Provider<Clock> provider) {
		this.provider = provider;
	}

	public static AnalyticsCacheFactory create(Provider<Clock> provider) {
		return new AnalyticsCacheFactory(provider);
	}

	public static ElapsedTimer newInstance(Clock clock) {
		return new ElapsedTimer(clock);
	}

	@Override
	public ElapsedTimer get() {
		return newInstance(provider.get());
	}
}
