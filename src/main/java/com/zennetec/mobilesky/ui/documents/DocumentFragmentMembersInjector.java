/*
 * Copies an EmptyStateViewFactory from a provider into a DocumentFragment's viewBuilder field.
 * create wraps the provider, injectMembers takes one value from it on each call, and the static
 * injectDocumentNavigator does the field write, so it can also be called directly with a ready
 * value.
 */
package com.zennetec.mobilesky.ui.documents;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.EmptyStateViewFactory;
import javax.inject.Provider;

public final class DocumentFragmentMembersInjector implements MembersInjector<DocumentFragment> {
  private final Provider<EmptyStateViewFactory> documentNavigatorProvider;

  public DocumentFragmentMembersInjector(Provider<EmptyStateViewFactory> documentNavigatorProvider) {
    this.documentNavigatorProvider = documentNavigatorProvider;
  }

  public static MembersInjector<DocumentFragment> create(Provider<EmptyStateViewFactory> documentNavigatorProvider) {
    return new DocumentFragmentMembersInjector(documentNavigatorProvider);
  }

  @Override
  public void injectMembers(DocumentFragment instance) {
    // get() is called once for each injection, so the provider's own scoping decides whether
    // fragments receive the same factory object.
    injectDocumentNavigator(instance, documentNavigatorProvider.get());
  }

  public static void injectDocumentNavigator(DocumentFragment instance,
      EmptyStateViewFactory documentNavigator) {
    instance.viewBuilder = documentNavigator;
  }
}
