package com.zennetec.analytics;

import java.util.ArrayList;
import java.util.List;

import com.zennetec.analytics.internal.utils.CollectionUtils;

public final class ScreenTracker {
   private static ScreenTracker instance = null;
   private final List<ActivityEvent> screens = new ArrayList();
   private final List<RequestHash> pendingRequests = new ArrayList();

   private ScreenTracker() {
   }

   private boolean isTrackedType(AnalyticsConstants type) {
      boolean result = false;
      if (type == AnalyticsConstants.MANUAL || type == AnalyticsConstants.FORCED) {
         result = true;
      }

      return result;
   }

   private static void notifyScreenDetected(SNAnalyticsScreenDetectedInfo detectedInfo, SNAnalyticsListener listener) {
      listener.onSNAnalyticsScreenDetected(detectedInfo);
   }

   public static synchronized ScreenTracker getInstance() {
      if (instance == null) {
         instance = new ScreenTracker();
      }

      return instance;
   }

   public void clearAll() {
      synchronized(this.screens) {
         this.screens.clear();
      }

      synchronized(this.pendingRequests) {
         this.pendingRequests.clear();
      }
   }

   public Object[] snapshotAndReset(boolean clear) {
      Object[] object = new Object[2];
      synchronized(this.screens) {
         object[0] = new ArrayList(this.screens);
         if (clear) {
            this.screens.clear();
         }
      }

      synchronized(this.pendingRequests) {
         object[1] = new ArrayList(this.pendingRequests);
         if (clear) {
            this.pendingRequests.clear();
         }
      }

      return object;
   }

   public void trackScreen(String screenName, AnalyticsConstants state, boolean allowInlineDetection) throws Exception {
      String name = screenName != null ? screenName : "";
      long elapsedTime = AnalyticsSession.getInstance().getElapsedTime();
      long elapsedSinceStart = AnalyticsSession.getInstance().elapsedSinceStart();
      if (allowInlineDetection && !this.isTrackedType(state)) {
         SNAnalyticsScreenDetectedInfo detectedInfo = new SNAnalyticsScreenDetectedInfo(name);
         MainThreadHandler.forEachListener(listener -> {
            notifyScreenDetected(detectedInfo, listener);
         }, false);
         if (StringUtils.isBlank(detectedInfo.getScreenName())) {
            Logger.log(1, CollectionUtils.unscramble(""));
            return;
         }

         if (!name.equals(detectedInfo.getScreenName())) {
            name = detectedInfo.getScreenName();
            allowInlineDetection = false;
         }
      }

      ActivityEvent last = this.getLastScreen();
      if (last == null || !StringUtils.equalsNormalized(last.getName(), name)) {
         ActivityEvent event = new ActivityEvent(name, elapsedTime, allowInlineDetection, state);
         if (event.getTimestamp() < 0L) {
            event.setTimestamp(0L);
            if (!allowInlineDetection) {
               event.setEndTime(elapsedSinceStart);
            }
         }

         if (last != null && last.getTimestamp() == event.getTimestamp() && last.getTimestamp() != 0L && !this.isTrackedType(last.getState())) {
            Logger.log(1, CollectionUtils.unscramble(""));
            synchronized(this.screens) {
               this.screens.remove(last);
            }
         }

         Logger.logFormat(1, EventBus.decodeString(""), name, state.toString(), event.getTimestamp());
         synchronized(this.screens) {
            this.screens.add(event);
         }

         Config.getInstance().switchProfile(name);
      } else {
         Logger.logFormat(1, EventBus.decodeString(""), name);
      }
   }

   public ActivityEvent getLastScreen() {
      ActivityEvent result;
      synchronized(this.screens) {
         if (this.screens.isEmpty()) {
            return null;
         }

         result = this.screens.get(this.screens.size() - 1);
      }

      return result;
   }

   public void enqueueRequest(RequestHash hashableObject, String signingVersion) {
      synchronized(this.pendingRequests) {
         this.pendingRequests.add(hashableObject);
      }

      Logger.logFormat(1, CollectionUtils.unscramble(""), hashableObject.getToken());
   }

   // Walks the string from its end, XOR-ing characters alternately with 1 and 0x48.
   public static String decryptString(Object encoded) {
      String str = (String)encoded;
      int length = str.length();
      char[] chars = new char[length];
      int i = length - 1;
      while(i >= 0) {
         char current = str.charAt(i);
         int next = i - 1;
         chars[i] = (char)(current ^ 1);
         if (next < 0) {
            break;
         }

         i = next - 1;
         chars[next] = (char)(str.charAt(next) ^ 72);
      }

      return new String(chars);
   }
}
