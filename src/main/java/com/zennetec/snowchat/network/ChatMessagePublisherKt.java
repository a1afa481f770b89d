/*
 * Two map helpers. toChatMessage logs every entry and then wraps the map in a ChatMessage.
 * toResponse writes reply fields into a map and returns it.
 */
package com.zennetec.snowchat.network;

import android.util.Log;

import java.util.Map;

public final class ChatMessagePublisherKt {
   static final ChatMessage toChatMessage(Map<String, ? extends Object> map) {
      map.forEach((key, value) -> {
         Log.v("AMBPublisher", "building chat message with " + key + " : " + value);
      });
      return new ChatMessage(map);
   }

   /**
    * Mutates the caller's map in place and returns that same map, overwriting any existing
    * direction, sendTime or messageId entries. sendTime is epoch milliseconds.
    */
   static final Map<String, Object> toResponse(Map<String, Object> map, String replyChannel) {
      map.put("direction", "inbound");
      map.put("sendTime", System.currentTimeMillis());
      map.put("messageId", replyChannel);
      return map;
   }
}
