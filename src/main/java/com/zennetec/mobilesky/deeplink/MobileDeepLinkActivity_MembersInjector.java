package com.zennetec.mobilesky.deeplink;

import com.zennetec.mobilesky.repository.DocumentRepository;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the DocumentRepository of a MobileDeepLinkActivity.
 */
public final class MobileDeepLinkActivity_MembersInjector implements MembersInjector<MobileDeepLinkActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  public MobileDeepLinkActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<DocumentRepository> documentRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  public static MembersInjector<MobileDeepLinkActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<DocumentRepository> documentRepositoryProvider) {
    return new MobileDeepLinkActivity_MembersInjector(androidInjectorProvider, documentRepositoryProvider);
  }

  @Override
  public void injectMembers(MobileDeepLinkActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
  }

  public static void injectDocumentRepository(MobileDeepLinkActivity instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }
}
