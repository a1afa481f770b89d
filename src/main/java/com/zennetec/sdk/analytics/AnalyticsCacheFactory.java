package com.zennetec.sdk.analytics;

import c.c.e_2;

import com.zennetec.sdk.utils.Clock;

import f.a.a;

public final class AnalyticsCacheFactory implements e_2<ElapsedTimer> {

	private final a<Clock> provider; 

	public AnalyticsCacheFactory(a<Clock> provider) {
		this.provider = provider;
	}

	public static AnalyticsCacheFactory create(a<Clock> provider) {
		return new AnalyticsCacheFactory(provider);
	}

	public static ElapsedTimer newInstance(Clock clock) {
		// Each call makes a new ElapsedTimer over the given Clock, so no timer is shared.
		return new ElapsedTimer(clock);
	}

	@Override
	public ElapsedTimer get() {
		return newInstance(provider.get());
	}
}
