package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.RestClient.DocumentFetcher;
import com.zennetec.sdk.events.UiRulesProcessor;
import javax.inject.Provider;

public final class SessionFactory implements Factory<DocumentFetcher> {
   private final AppModule module;
   private final Provider<UiRulesProcessor> sessionTokenProvider;

   public SessionFactory(AppModule module, Provider<UiRulesProcessor> sessionTokenProvider) {
      this.module = module;
      this.sessionTokenProvider = sessionTokenProvider;
   }

   public static SessionFactory create(AppModule module, Provider<UiRulesProcessor> sessionTokenProvider) {
      return new SessionFactory(module, sessionTokenProvider);
   }

   /**
    * bindStorage runs on every get(), before the Preconditions.checkNotNull call. Repeated calls therefore bind the
    * module again to each processor the provider returns.
    */
   public static DocumentFetcher provideSession(AppModule module, UiRulesProcessor processor) {
      // The processor itself is handed out as the fetcher once the module has bound it.
      module.bindStorage(processor);
      return (DocumentFetcher)Preconditions.checkNotNull(processor, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public DocumentFetcher get() {
      return provideSession(this.module, this.sessionTokenProvider.get());
   }
}
