package com.zennetec.snowchat.network;

import c.c.e_2;

import f.a.a;

import java.util.Map;

/**
 * Supplies a new MessageIdentifier per get(), built from whatever MessageType-keyed template map
 * the holder returns at call time.
 */
public final class MessageIdentifier_Factory implements e_2<MessageIdentifier> {
  private final a<Map<MessageType, Map<String, Object>>> templateMapProvider;

  public MessageIdentifier_Factory(
      a<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    this.templateMapProvider = templateMapProvider;
  }

  @Override
  public MessageIdentifier get() {
    return newInstance(templateMapProvider.get());
  }

  public static MessageIdentifier_Factory create(
      a<Map<MessageType, Map<String, Object>>> templateMapProvider) {
    return new MessageIdentifier_Factory(templateMapProvider);
  }

  public static MessageIdentifier newInstance(
      Map<MessageType, Map<String, Object>> templateMap) {
    return new MessageIdentifier(templateMap);
  }
}
