package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import com.zennetec.mobilesky.ui.documents.templates.map.CardAdapterFactory;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class MapClusterDialogFragmentInjector implements dagger.MembersInjector<MapClusterDialogFragment> {
  public static void injectTheme(MapClusterDialogFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectAdapterFactory(MapClusterDialogFragment instance,
      CardAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
