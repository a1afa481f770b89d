package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CrashReport {
  private long timestamp;
  private String message;
  private boolean fatal;
  private StackTraceElement[] stackTrace;
  final CrashReport2 frameConverter;

  public CrashReport(CrashReport2 frameConverter, long timestamp, String message, boolean fatal, StackTraceElement[] stackTrace) {
    this.frameConverter = frameConverter;
    this.timestamp = timestamp;
    this.message = message;
    this.fatal = fatal;
    this.stackTrace = stackTrace;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();
    obj.put(EncodedKeys.xorDecode(""), timestamp);
    obj.put(CollectionUtils.unscramble(""), message);
    obj.put(EncodedKeys.xorDecode(""), fatal);
    JSONArray ja = new JSONArray();
    for (StackTraceElement element : stackTrace) {
      ja.put(frameConverter.stackElementToJson(element));
    }
    obj.put(CollectionUtils.unscramble(""), ja);
    return obj;
  }
}
