/*
 * Fills the injectable fields of a ContactSupportDialogFragment that already exists. Five
 * providers are stored at construction, and injectMembers reads each one once and passes its value
 * to a static inject method that writes straight to the fragment's field. The fragment is never
 * built here: the caller hands it in. The fragment must declare the five fields with at least
 * package visibility, or these writes would not compile.
 */
package com.zennetec.snowchat.ui.views;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ContactSupportManager;
import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class ContactSupportDialogFragment_MembersInjector implements MembersInjector<ContactSupportDialogFragment> {
  /**
   * Supplies the value for the fragment's viewModelFactory field. The other four providers follow
   * the same pattern, each feeding the field of the same name.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  public ContactSupportDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
  }

  /**
   * Only stores the providers, in the same order as the constructor; no provider is read until
   * injectMembers runs.
   */
  public static MembersInjector<ContactSupportDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider) {
    return new ContactSupportDialogFragment_MembersInjector(viewModelFactoryProvider, fragmentActivityProvider, uiInteractionHandlerProvider, themingManagerProvider, contactSupportManagerProvider);
  }

  @Override
  public void injectMembers(ContactSupportDialogFragment instance) {
    // Fields are assigned in a fixed order, ending with contactSupportManager. If a provider
    // throws, this call leaves the fields after it untouched. A second call reads every provider
    // again and overwrites all five fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectContactSupportManager(instance, contactSupportManagerProvider.get());
  }

  /**
   * Each static inject method overwrites one field with the given value, null included, without
   * any check, so a caller can set a single dependency without going through a provider.
   */
  public static void injectContactSupportManager(ContactSupportDialogFragment instance,
      ContactSupportManager contactSupportManager) {
    instance.contactSupportManager = contactSupportManager;
  }

  public static void injectFragmentActivity(ContactSupportDialogFragment instance,
      FragmentActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  public static void injectThemingManager(ContactSupportDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUiInteractionHandler(ContactSupportDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(ContactSupportDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
