package com.zennetec.sdk.analytics;

import c.c.e_2;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.network.AppseeConsentApi;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.Clock;

import f.a.a;

/**
 * Builds a new AnalyticsRepository on every get(), and nothing is cached between calls.
 */
public final class AnalyticsRepositoryFactory implements e_2<AnalyticsRepository> {

	private final a<AppseeConsentApi> consentApiProvider; 
	private final a<ServiceGraphApi> serviceGraphApiProvider; 
	private final a<AppseePropertiesRepository> propertiesRepositoryProvider; 
	private final a<AppseeUserPreferences> userPreferencesProvider; 
	private final a<UserRepository> userRepositoryProvider;
	private final a<SdkClient> sdkClientProvider; 
	private final a<Clock> clockProvider; 

	/**
	 * Only stores the seven fields. Nothing is read from them until get().
	 */
	public AnalyticsRepositoryFactory(
			a<AppseeConsentApi> consentApiProvider, 
			a<ServiceGraphApi> serviceGraphApiProvider, 
			a<AppseePropertiesRepository> propertiesRepositoryProvider, 
			a<AppseeUserPreferences> userPreferencesProvider,
			a<UserRepository> userRepositoryProvider,
			a<SdkClient> sdkClientProvider,
			a<Clock> clockProvider) {
		this.consentApiProvider = consentApiProvider;
		this.serviceGraphApiProvider = serviceGraphApiProvider;
		this.propertiesRepositoryProvider = propertiesRepositoryProvider;
		this.userPreferencesProvider = userPreferencesProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.sdkClientProvider = sdkClientProvider;
		this.clockProvider = clockProvider;
	}

	public static AnalyticsRepositoryFactory create(
			a<AppseeConsentApi> consentApiProvider, 
			a<ServiceGraphApi> serviceGraphApiProvider, 
			a<AppseePropertiesRepository> propertiesRepositoryProvider, 
			a<AppseeUserPreferences> userPreferencesProvider,
			a<UserRepository> userRepositoryProvider,
			a<SdkClient> sdkClientProvider,
			a<Clock> clockProvider) {
		return new AnalyticsRepositoryFactory(consentApiProvider, serviceGraphApiProvider, propertiesRepositoryProvider, userPreferencesProvider, userRepositoryProvider, sdkClientProvider, clockProvider);
	}

	// The service graph API is handed over as its provider, not as an instance
	public static AnalyticsRepository newInstance(AppseeConsentApi consentApi,
			a<ServiceGraphApi> serviceGraphApiProvider,
			AppseePropertiesRepository propertiesRepository,
			AppseeUserPreferences userPreferences,
			UserRepository userRepository,
			SdkClient sdkClient,
			Clock clock) {
		return new AnalyticsRepository(consentApi, serviceGraphApiProvider, propertiesRepository, userPreferences, userRepository, sdkClient, clock);
	}

	@Override
	public AnalyticsRepository get() {
		// Six fields are resolved through get() here. serviceGraphApiProvider is handed over as it
		// is, so its get() is not called at this point.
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
