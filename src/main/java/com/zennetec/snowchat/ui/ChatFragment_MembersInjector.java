/*
 * Dagger members injector for ChatFragment that fills nine fields, among them the conversation and
 * suggestion adapters, the anchored input controls and the hosting FragmentActivity. injectMembers
 * resolves each provider once per call, in declaration order, and passes each value to a public
 * static setter. Each setter writes one field of the fragment directly, so those fields must stay
 * reachable from this package. The fragment does not construct any of these objects. It receives
 * them only through this path, so until injection has run they are still null.
 */
package com.zennetec.snowchat.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.snowchat.network.ThemingManager;
import com.zennetec.snowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.snowchat.ui.controls.AnchoredTextInputControl;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConversationAdapter> adapterProvider;

  private final Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider;

  private final Provider<AnchoredTextInputControl> textInputControlProvider;

  private final Provider<AnchoredButtonControl> anchoredButtonControlProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<NewMessagesViewController> newMessagesViewControllerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  /**
   * The constructor and create() take their nine providers in the same order. A mismatch between
   * them would swap bindings of the same type without a compile error only where types coincide,
   * which none do here.
   */
  public ChatFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConversationAdapter> adapterProvider,
      Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
      Provider<AnchoredTextInputControl> textInputControlProvider,
      Provider<AnchoredButtonControl> anchoredButtonControlProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<NewMessagesViewController> newMessagesViewControllerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<FragmentActivity> fragmentActivityProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.suggestionsAdapterProvider = suggestionsAdapterProvider;
    this.textInputControlProvider = textInputControlProvider;
    this.anchoredButtonControlProvider = anchoredButtonControlProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.newMessagesViewControllerProvider = newMessagesViewControllerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConversationAdapter> adapterProvider,
      Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
      Provider<AnchoredTextInputControl> textInputControlProvider,
      Provider<AnchoredButtonControl> anchoredButtonControlProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<NewMessagesViewController> newMessagesViewControllerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<FragmentActivity> fragmentActivityProvider) {
    return new ChatFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, suggestionsAdapterProvider, textInputControlProvider, anchoredButtonControlProvider, uiInteractionHandlerProvider, newMessagesViewControllerProvider, themingManagerProvider, fragmentActivityProvider);
  }

  /**
   * The ConversationAdapter comes from ConversationAdapter_Factory. The suggestions adapter and
   * the new messages controller come from factories with no dependencies, so they are new objects
   * unless a scope applies.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    // The view model factory is stored first, but the fragment itself decides when to create view
    // models with it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSuggestionsAdapter(instance, suggestionsAdapterProvider.get());
    injectTextInputControl(instance, textInputControlProvider.get());
    injectAnchoredButtonControl(instance, anchoredButtonControlProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectNewMessagesViewController(instance, newMessagesViewControllerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    // Injects the hosting activity as a dependency, so a fragment injected outside its own
    // activity would hold a different one.
    injectFragmentActivity(instance, fragmentActivityProvider.get());
  }

  public static void injectViewModelFactory(ChatFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ChatFragment instance, ConversationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSuggestionsAdapter(ChatFragment instance,
      InlineTopicPickerListAdapter suggestionsAdapter) {
    instance.suggestionsAdapter = suggestionsAdapter;
  }

  public static void injectTextInputControl(ChatFragment instance,
      AnchoredTextInputControl textInputControl) {
    instance.textInputControl = textInputControl;
  }

  public static void injectAnchoredButtonControl(ChatFragment instance,
      AnchoredButtonControl anchoredButtonControl) {
    instance.anchoredButtonControl = anchoredButtonControl;
  }

  public static void injectUiInteractionHandler(ChatFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectNewMessagesViewController(ChatFragment instance,
      NewMessagesViewController newMessagesViewController) {
    instance.newMessagesViewController = newMessagesViewController;
  }

  public static void injectThemingManager(ChatFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  /**
   * Direct assignment, so the field must be package visible and not final.
   */
  public static void injectFragmentActivity(ChatFragment instance,
      FragmentActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }
}
