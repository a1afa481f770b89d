/*
 * Assembles an AnalyticsRepository from seven dependencies for Dagger. The constructor and create
 * only store the providers; the work happens in get(), which resolves six of them, passes the
 * ServiceGraphApi provider through unresolved and then calls newInstance. newInstance is the one
 * place that calls the repository constructor, so a new dependency has to be added to the fields,
 * both parameter lists, newInstance and get() in matching order.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.network.AppseeConsentApi;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.Clock;

import javax.inject.Provider;

public final class AnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {

	/**
	 * One provider per repository dependency, held for the factory's lifetime and read only inside
	 * get().
	 */
	private final Provider<AppseeConsentApi> consentApiProvider; 
	private final Provider<ServiceGraphApi> serviceGraphApiProvider; 
	private final Provider<AppseePropertiesRepository> propertiesRepositoryProvider; 
	private final Provider<AppseeUserPreferences> userPreferencesProvider; 
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<SdkClient> sdkClientProvider; 
	private final Provider<Clock> clockProvider; 

	public AnalyticsRepositoryFactory(
			Provider<AppseeConsentApi> consentApiProvider, 
			Provider<ServiceGraphApi> serviceGraphApiProvider, 
			Provider<AppseePropertiesRepository> propertiesRepositoryProvider, 
			Provider<AppseeUserPreferences> userPreferencesProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<SdkClient> sdkClientProvider,
			Provider<Clock> clockProvider) {
		this.consentApiProvider = consentApiProvider;
		this.serviceGraphApiProvider = serviceGraphApiProvider;
		this.propertiesRepositoryProvider = propertiesRepositoryProvider;
		this.userPreferencesProvider = userPreferencesProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.sdkClientProvider = sdkClientProvider;
		this.clockProvider = clockProvider;
	}

	public static AnalyticsRepositoryFactory create(
			Provider<AppseeConsentApi> consentApiProvider, 
			Provider<ServiceGraphApi> serviceGraphApiProvider, 
			Provider<AppseePropertiesRepository> propertiesRepositoryProvider, 
			Provider<AppseeUserPreferences> userPreferencesProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<SdkClient> sdkClientProvider,
			Provider<Clock> clockProvider) {
		// Equivalent to the constructor; a static entry point so wiring code need not call new.
		return new AnalyticsRepositoryFactory(consentApiProvider, serviceGraphApiProvider, propertiesRepositoryProvider, userPreferencesProvider, userRepositoryProvider, sdkClientProvider, clockProvider);
	}

	// The service graph API is handed over as its provider, not as an instance
	public static AnalyticsRepository newInstance(AppseeConsentApi consentApi,
			Provider<ServiceGraphApi> serviceGraphApiProvider,
			AppseePropertiesRepository propertiesRepository,
			AppseeUserPreferences userPreferences,
			UserRepository userRepository,
			SdkClient sdkClient,
			Clock clock) {
		return new AnalyticsRepository(consentApi, serviceGraphApiProvider, propertiesRepository, userPreferences, userRepository, sdkClient, clock);
	}

	/**
	 * Each call makes one get() on each of six providers and builds a new repository;
	 * serviceGraphApiProvider.get() is never called here, so building the repository does not need
	 * a ServiceGraphApi to be constructable yet.
	 */
	@Override
	public AnalyticsRepository get() {
		return newInstance(
				consentApiProvider.get(),
				serviceGraphApiProvider,
				propertiesRepositoryProvider.get(),
				userPreferencesProvider.get(),
				userRepositoryProvider.get(),
				sdkClientProvider.get(),
				clockProvider.get());
	}
}
