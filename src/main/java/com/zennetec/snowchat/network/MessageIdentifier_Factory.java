/*
 * Dagger factory that builds a MessageIdentifier from a map keyed by MessageType, where each entry
 * holds a String-to-Object template map. get resolves the provider and passes the map to the
 * static newInstance.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class MessageIdentifier_Factory implements Factory<MessageIdentifier> {
  private final Provider<Map<MessageType, Map<String, Object>>> templateMapProvider;

  public MessageIdentifier_Factory(
      Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    this.templateMapProvider = templateMapProvider;
  }

  @Override
  public MessageIdentifier get() {
    // Builds a new identifier per call, holding whatever map the provider returns at that moment.
    return newInstance(templateMapProvider.get());
  }

  public static MessageIdentifier_Factory create(
      Provider<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    return new MessageIdentifier_Factory(templateMapProvider);
  }

  public static MessageIdentifier newInstance(
      Map<MessageType, Map<String, Object>> templateMap) {
    return new MessageIdentifier(templateMap);
  }
}
