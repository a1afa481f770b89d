/*
 * Holds one thread's id, name, crashed flag and stack trace for a crash report, and turns them
 * into JSON. Its frames array is built by the owning CrashReport's stackElementToJson.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ThreadReport {
  private long threadId;
  private String threadName;
  private boolean crashed;
  private StackTraceElement[] stackTrace;
  /**
   * This is the crash report that converts each stack frame; it must be non-null if stackTrace has
   * elements.
   */
  final CrashReport frameConverter;

  public ThreadReport(CrashReport frameConverter, long threadId, String threadName, boolean crashed, StackTraceElement[] stackTrace) {
    this.frameConverter = frameConverter;
    this.threadId = threadId;
    this.threadName = threadName;
    this.crashed = crashed;
    this.stackTrace = stackTrace;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();
    obj.put(EncodedKeys.xorDecode(""), threadId);
    obj.put(CollectionUtils.unscramble(""), threadName);
    obj.put(EncodedKeys.xorDecode(""), crashed);
    JSONArray ja = new JSONArray();
    // stackTrace must be non-null. Frames keep their array order, and an empty trace gives an
    // empty array.
    for (StackTraceElement element : stackTrace) {
      ja.put(frameConverter.stackElementToJson(element));
    }
    obj.put(CollectionUtils.unscramble(""), ja);
    return obj;
  }
}
