package com.zennetec.mobilesky.ui.documents;

import c.b_2;

import com.zennetec.mobilesky.ui.EmptyStateViewFactory;

public final class DocumentFragmentMembersInjector implements b_2<DocumentFragment> {
  /**
   * Assigns the field directly, so DocumentFragment.documentNavigator must stay non-private.
   */
  public static void injectDocumentNavigator(DocumentFragment instance,
      EmptyStateViewFactory documentNavigator) {
    instance.documentNavigator = documentNavigator;
  }
}
