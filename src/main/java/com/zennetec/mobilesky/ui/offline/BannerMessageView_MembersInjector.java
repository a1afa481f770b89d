package com.zennetec.mobilesky.ui.offline;

import android.content.res.Resources;

import dagger.MembersInjector;

/**
 * Assigns model and resources directly, so BannerMessageView must keep them non-private.
 */
public final class BannerMessageView_MembersInjector implements MembersInjector<BannerMessageView> {
  public static void injectModel(BannerMessageView instance, OfflineBannerPresenter model) {
    instance.model = model;
  }

  public static void injectResources(BannerMessageView instance, Resources resources) {
    instance.resources = resources;
  }
}
