/*
 * Builds a CabrilloPluginRegistry from eight plugin providers, one per plugin type. The
 * constructor and create only store the providers. Each get then pulls a value from every provider
 * in a fixed order and passes them to newInstance, which calls the registry constructor.
 * newInstance can also be called directly when the plugins are already at hand, skipping the
 * providers.
 */
package com.zennetec.cabrillo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabrilloPluginRegistry_Factory implements Factory<CabrilloPluginRegistry> {
  /**
   * Providers are held instead of plugin instances, so no plugin is obtained until get runs;
   * whether repeated gets see new or shared plugins is up to each provider.
   */
  private final Provider<ViewLayoutCabrilloPlugin> viewLayoutCabrilloPluginProvider;

  private final Provider<CameraCabrilloPlugin> cameraCabrilloPluginProvider;

  private final Provider<DebugCabrilloPlugin> debugCabrilloPluginProvider;

  private final Provider<AttachmentCabrilloPlugin> attachmentCabrilloPluginProvider;

  private final Provider<NavigationCabrilloPlugin> navigationCabrilloPluginProvider;

  private final Provider<ModalCabrilloPlugin> modalCabrilloPluginProvider;

  private final Provider<MessageCabrilloPlugin> messageCabrilloPluginProvider;

  private final Provider<FlowControlCabrilloPlugin>
      flowControlCabrilloPluginProvider;

  public CabrilloPluginRegistry_Factory(
      Provider<ViewLayoutCabrilloPlugin> viewLayoutCabrilloPluginProvider,
      Provider<CameraCabrilloPlugin> cameraCabrilloPluginProvider,
      Provider<DebugCabrilloPlugin> debugCabrilloPluginProvider,
      Provider<AttachmentCabrilloPlugin> attachmentCabrilloPluginProvider,
      Provider<NavigationCabrilloPlugin> navigationCabrilloPluginProvider,
      Provider<ModalCabrilloPlugin> modalCabrilloPluginProvider,
      Provider<MessageCabrilloPlugin> messageCabrilloPluginProvider,
      Provider<FlowControlCabrilloPlugin> flowControlCabrilloPluginProvider) {
    this.viewLayoutCabrilloPluginProvider = viewLayoutCabrilloPluginProvider;
    this.cameraCabrilloPluginProvider = cameraCabrilloPluginProvider;
    this.debugCabrilloPluginProvider = debugCabrilloPluginProvider;
    this.attachmentCabrilloPluginProvider = attachmentCabrilloPluginProvider;
    this.navigationCabrilloPluginProvider = navigationCabrilloPluginProvider;
    this.modalCabrilloPluginProvider = modalCabrilloPluginProvider;
    this.messageCabrilloPluginProvider = messageCabrilloPluginProvider;
    this.flowControlCabrilloPluginProvider = flowControlCabrilloPluginProvider;
  }

  @Override
  public CabrilloPluginRegistry get() {
    // Every provider is queried again on each call, so two calls can yield registries holding
    // distinct plugin objects unless a provider returns a shared instance.
    return newInstance(viewLayoutCabrilloPluginProvider.get(),
        cameraCabrilloPluginProvider.get(),
        debugCabrilloPluginProvider.get(),
        attachmentCabrilloPluginProvider.get(),
        navigationCabrilloPluginProvider.get(),
        modalCabrilloPluginProvider.get(),
        messageCabrilloPluginProvider.get(),
        flowControlCabrilloPluginProvider.get());
  }

  /**
   * Performs no checks, so a null provider only surfaces as a NullPointerException when get is
   * first called.
   */
  public static CabrilloPluginRegistry_Factory create(
      Provider<ViewLayoutCabrilloPlugin> viewLayoutCabrilloPluginProvider,
      Provider<CameraCabrilloPlugin> cameraCabrilloPluginProvider,
      Provider<DebugCabrilloPlugin> debugCabrilloPluginProvider,
      Provider<AttachmentCabrilloPlugin> attachmentCabrilloPluginProvider,
      Provider<NavigationCabrilloPlugin> navigationCabrilloPluginProvider,
      Provider<ModalCabrilloPlugin> modalCabrilloPluginProvider,
      Provider<MessageCabrilloPlugin> messageCabrilloPluginProvider,
      Provider<FlowControlCabrilloPlugin> flowControlCabrilloPluginProvider) {
    return new CabrilloPluginRegistry_Factory(viewLayoutCabrilloPluginProvider,
        cameraCabrilloPluginProvider,
        debugCabrilloPluginProvider,
        attachmentCabrilloPluginProvider,
        navigationCabrilloPluginProvider,
        modalCabrilloPluginProvider,
        messageCabrilloPluginProvider,
        flowControlCabrilloPluginProvider);
  }

  /**
   * Takes plugins that are already resolved and forwards them unchanged, in the same
   * eight-argument order as the registry constructor.
   */
  public static CabrilloPluginRegistry newInstance(ViewLayoutCabrilloPlugin viewLayoutPlugin,
      CameraCabrilloPlugin cameraPlugin, DebugCabrilloPlugin debugPlugin,
      AttachmentCabrilloPlugin attachmentPlugin, NavigationCabrilloPlugin navigationPlugin,
      ModalCabrilloPlugin modalPlugin, MessageCabrilloPlugin messagePlugin,
      FlowControlCabrilloPlugin flowControlPlugin) {
    return new CabrilloPluginRegistry(viewLayoutPlugin, cameraPlugin, debugPlugin, attachmentPlugin, navigationPlugin, modalPlugin, messagePlugin, flowControlPlugin);
  }
}
