package com.zennetec.analytics;

interface AnalyticsSink extends ViewVisitor {
   void start() throws Exception;

   void setScreenName(String screenName);

   void onEvent(DisplayInfo displayInfo) throws Exception;

   void onTrack(WindowTouchTracker tracker) throws Exception;
}
