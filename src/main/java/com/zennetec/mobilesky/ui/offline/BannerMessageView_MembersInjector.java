/*
 * Dagger members injector that fills a BannerMessageView's model and resources fields from two
 * providers. injectMembers resolves each provider once per call and assigns the values through the
 * static helpers, which can also be called directly with values already in hand.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.res.Resources;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerMessageView_MembersInjector implements MembersInjector<BannerMessageView> {
  private final Provider<OfflineBannerPresenter> modelProvider;

  private final Provider<Resources> resourcesProvider;

  public BannerMessageView_MembersInjector(Provider<OfflineBannerPresenter> modelProvider, Provider<Resources> resourcesProvider) {
    this.modelProvider = modelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BannerMessageView> create(Provider<OfflineBannerPresenter> modelProvider, Provider<Resources> resourcesProvider) {
    return new BannerMessageView_MembersInjector(modelProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BannerMessageView instance) {
    // The model is set before the resources, and both fields are overwritten on every call, so
    // injecting the same view twice replaces them.
    injectModel(instance, modelProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectModel(BannerMessageView instance, OfflineBannerPresenter model) {
    instance.model = model;
  }

  public static void injectResources(BannerMessageView instance, Resources resources) {
    instance.resources = resources;
  }
}
