/*
 * Supplies a String by passing the object from environmentProvider to the held SdkModule's
 * provideAppToken.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.ServiceNowSdk;
import javax.inject.Provider;

public final class EndpointUrlFactory implements Factory<String> {
   private final SdkModule module;
   private final Provider<ServiceNowSdk> environmentProvider;

   public EndpointUrlFactory(SdkModule module, Provider<ServiceNowSdk> environmentProvider) {
      this.module = module;
      this.environmentProvider = environmentProvider;
   }

   public static EndpointUrlFactory create(SdkModule module, Provider<ServiceNowSdk> environmentProvider) {
      return new EndpointUrlFactory(module, environmentProvider);
   }

   public static String provideEndpointUrl(SdkModule module, ServiceNowSdk environment) {
      // The returned String is module.provideAppToken's result for that object; a null throws a
      // NullPointerException rather than being injected.
      return (String)Preconditions.checkNotNull(module.provideAppToken(environment), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      // environmentProvider is asked each time, so the String follows whatever object it returns
      // at that call.
      return provideEndpointUrl(this.module, this.environmentProvider.get());
   }
}
