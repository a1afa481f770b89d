package com.zennetec.analytics;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class ViewRefRegistry {
   final ViewRegistry tracker;
   List<WeakReference<View>> primaryViews;
   List<WeakReference<View>> overlayViews;

   ViewRefRegistry(ViewRegistry tracker) {
      this.tracker = tracker;
      this.primaryViews = new ArrayList();
      this.overlayViews = new ArrayList();
   }

   private void copyViews(List<WeakReference<View>> source, List<WeakReference<View>> dest) {
      dest.clear();

      for(int i = 0; i < source.size(); ++i) {
         dest.add(source.get(i));
      }

   }

   void refresh() {
      this.copyViews(this.tracker.viewRefs, this.primaryViews);
      this.copyViews(this.tracker.overlayRefs, this.overlayViews);
   }
}
