package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import com.zennetec.analytics.internal.utils.CollectionUtils;

final class TimeRange implements JsonSerializable {
   private long startTime;
   private long endTime;

   public TimeRange(long start, long end) {
      this.startTime = start;
      this.endTime = end;
   }

   @Override
   public JSONObject toJson() throws JSONException {
      JSONObject value = new JSONObject();
      value.put(CollectionUtils.unscramble(""), this.startTime);
      value.put(ReflectionHelper.decode(""), this.endTime);
      return value;
   }

   public void setEndTime(long value) {
      this.endTime = value;
   }
}
