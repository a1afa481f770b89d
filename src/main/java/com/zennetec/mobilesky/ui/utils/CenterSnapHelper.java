/*
 * Picks the child a RecyclerView should snap to: the one whose horizontal center lies nearest the
 * center of the layout's space. For a LinearLayoutManager it first checks both ends of the list,
 * so a fully visible first or last item makes the first or last attached child the target rather
 * than pulling the list off its edge.
 */
package com.zennetec.mobilesky.ui.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper
  extends LinearSnapHelper
{
  /**
   * Created on the first call that reaches the distance search and reused after that, so it stays
   * bound to that first layout manager and always measures along the horizontal axis.
   */
  private OrientationHelper orientationHelper;
  
  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager)
  {
    if (layoutManager == null) {
      return null;
    }
    int childCount = layoutManager.getChildCount();
    if (childCount == 0) {
      return null;
    }
    int minDistance = Integer.MAX_VALUE;
    if ((layoutManager instanceof LinearLayoutManager))
    {
      LinearLayoutManager linearManager = (LinearLayoutManager)layoutManager;
      if (linearManager.findFirstCompletelyVisibleItemPosition() == 0) {
        return linearManager.getChildAt(0);
      }
      if (linearManager.findLastCompletelyVisibleItemPosition() == linearManager.getItemCount() - 1) {
        return linearManager.getChildAt(childCount - 1);
      }
    }
    if (orientationHelper == null) {
      orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    View closestView = null;
    int center;
    // With clipToPadding the center lies within the padded area; without it, it is half the full
    // end coordinate, so padding is not subtracted.
    if (layoutManager.getClipToPadding()) {
      center = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2;
    } else {
      center = orientationHelper.getEnd() / 2;
    }
    // Example: start padding 16 and total space 300 give center 166.
    for (int index = 0; index < childCount; index++)
    {
      View child = layoutManager.getChildAt(index);
      // Child center is start plus half the decorated size. Example: start 100, width 80 gives
      // 140, so distance 26 from 166.
      int distance = orientationHelper.getDecoratedMeasurement(child) / 2;
      distance = orientationHelper.getDecoratedStart(child) + distance;
      if (distance > center) {
        distance -= center;
      } else {
        distance = center - distance;
      }
      int nextMin = minDistance;
      // The strict comparison keeps the earlier child on a tie: two children each 10 from the
      // center leave the first one selected.
      if (distance < minDistance)
      {
        closestView = child;
        nextMin = distance;
      }
      minDistance = nextMin;
    }
    return closestView;
  }
}
