/*
 * Tracks which SwipeLayouts are open so that opening one closes the rest. A SwipeStateListener
 * reports swipe events to its manager: a finished open adds the layout to the set, a finished
 * close removes it, and the start of any open closes every other tracked layout and empties the
 * set.
 */
package com.zennetec.mobilesky.ui.utils;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SwipeLayoutManager
{
  /**
   * Holds layouts whose onOpen has fired and that have not since closed or been cleared by another
   * layout starting to open.
   */
  private Set<SwipeLayout> openLayouts;
  
  public SwipeLayoutManager()
  {
    openLayouts = new HashSet();
  }
  
  private void addLayout(SwipeLayout layout)
  {
    openLayouts.add(layout);
  }
  
  private void clearLayouts()
  {
    openLayouts.clear();
  }
  
  /**
   * Calls close() on every tracked layout except the one given. Iteration order is unspecified.
   */
  private void closeOthers(SwipeLayout layout)
  {
    Iterator<SwipeLayout> iterator = openLayouts.iterator();
    while (iterator.hasNext())
    {
      SwipeLayout other = iterator.next();
      if (other != layout) {
        other.close();
      }
    }
  }
  
  private void removeLayout(SwipeLayout layout)
  {
    openLayouts.remove(layout);
  }
  
  public static class SwipeStateListener
    implements SwipeLayout.SwipeListener
  {
    private SwipeLayoutManager owner;
    
    public SwipeStateListener(SwipeLayoutManager owner)
    {
      this.owner = owner;
    }
    
    @Override
    public void onStartOpen(SwipeLayout layout)
    {
      // Calls close() on every other tracked layout, then empties the set, including the layout given.
      owner.closeOthers(layout);
      owner.clearLayouts();
    }
    
    @Override
    public void onStartClose(SwipeLayout layout) {}
    
    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {}
    
    @Override
    public void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity) {}
    
    @Override
    public void onOpen(SwipeLayout layout)
    {
      // The opening layout is added back here once fully open, after onStartOpen has emptied the
      // set.
      owner.addLayout(layout);
    }
    
    @Override
    public void onClose(SwipeLayout layout)
    {
      owner.removeLayout(layout);
    }
  }
}
