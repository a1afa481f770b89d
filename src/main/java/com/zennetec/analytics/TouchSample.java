package com.zennetec.analytics;

final class TouchSample {
   final TapDetector source;
   public float offsetX;
   public float offsetY;
   public long timestamp;

   public TouchSample(TapDetector source, float offsetX, float offsetY, long timestamp) {
      this.source = source;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.timestamp = timestamp;
   }
}
