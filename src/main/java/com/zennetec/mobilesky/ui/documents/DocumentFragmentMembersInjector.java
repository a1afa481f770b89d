package com.zennetec.mobilesky.ui.documents;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.EmptyStateViewFactory;

public final class DocumentFragmentMembersInjector implements MembersInjector<DocumentFragment> {
  /**
   * Assigns the field directly, so DocumentFragment.documentNavigator must stay non-private.
   */
  public static void injectDocumentNavigator(DocumentFragment instance,
      EmptyStateViewFactory documentNavigator) {
    instance.documentNavigator = documentNavigator;
  }
}
