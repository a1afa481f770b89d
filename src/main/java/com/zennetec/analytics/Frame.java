package com.zennetec.analytics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

final class Frame {
   private Bitmap bitmap;
   private Canvas canvas;
   private boolean recycleRequested = false;
   private boolean locked = false;

   public Frame(int width, int height) {
      this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(this.bitmap);
   }

   synchronized void release() {
      if (this.bitmap != null) {
         this.bitmap.recycle();
      }

      this.bitmap = null;
      this.canvas = null;
   }

   public synchronized void recycle() {
      this.recycleRequested = true;
      if (!this.locked) {
         this.release();
      }
   }

   public synchronized boolean tryLock() {
      boolean result = false;
      if (!this.locked && !this.recycleRequested) {
         this.locked = true;
         result = true;
      }

      return result;
   }

   public synchronized void unlock() {
      this.locked = false;
      if (this.recycleRequested) {
         this.release();
      }

   }

   /** Whether the frame can be drawn into: it has its bitmap and is not being recycled. */
   public synchronized boolean isDrawable() {
      return this.bitmap != null && !this.recycleRequested;
   }

   /** Makes a frame taken back by its pool usable again. */
   public synchronized void reset() {
      this.locked = false;
   }

   public synchronized Bitmap getBitmap() {
      return this.bitmap;
   }

   public synchronized Canvas getCanvas() {
      return this.canvas;
   }

   public synchronized void lock() {
      if (this.locked) {
          throw new RuntimeException(EventBus.decodeString(""));
      } else if (this.recycleRequested) {
          throw new RuntimeException(ScreenTracker.decryptString(""));
      } else {
         this.locked = true;
      }
   }
}
