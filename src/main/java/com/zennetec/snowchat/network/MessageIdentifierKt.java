/*
 * Pulls the rich control payload out of a decoded message map. It returns the nested map under
 * "data" if there is one. Otherwise it returns the message itself when that message holds a map
 * under "richControl", and it returns null in all other cases. Each lookup walks a key path and
 * descends only through values that are maps.
 */
package com.zennetec.snowchat.network;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.ArraysKt;

public final class MessageIdentifierKt {
  static final Map<String, Object> extractRichControlData(Map<String, ?> message) {
    // With a one-key path the drop yields nothing, so the loop is skipped and the last key is read
    // straight from the message. A null message gives null. A "data" value that is not a map falls
    // through to the richControl check.
    String[] dataPath = {"data"};
    // Walk down through every key of the path except the last one.
    Iterator iterator = ArraysKt.drop(dataPath, 1).iterator();
    Map current = message;
    while (iterator.hasNext()) {
      String key = (String) iterator.next();
      Object value = current != null ? current.get(key) : null;
      current = value instanceof Map ? (Map) value : null;
    }
    Object data = current != null ? current.get(ArraysKt.last(dataPath)) : null;
    if (data instanceof Map) {
      return (Map) data;
    }
    String[] richControlPath = {"richControl"};
    Iterator richControlIterator = ArraysKt.drop(richControlPath, 1).iterator();
    Map richControlParent = message;
    while (richControlIterator.hasNext()) {
      String key = (String) richControlIterator.next();
      Object value = richControlParent != null ? richControlParent.get(key) : null;
      richControlParent = value instanceof Map ? (Map) value : null;
    }
    Object richControl = richControlParent != null ? richControlParent.get(ArraysKt.last(richControlPath)) : null;
    // A rich control at the top level means the message itself carries the control data.
    if (richControl instanceof Map) {
      return (Map) message;
    }
    return null;
  }
}
