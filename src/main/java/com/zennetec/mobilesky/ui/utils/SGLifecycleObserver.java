/*
 * Base class that lets subclasses attach callbacks to single lifecycle events of one
 * LifecycleOwner. The constructor registers with the owner's lifecycle, subclasses add callbacks
 * through addCallback, and each annotated handler forwards its event to dispatchEvent, which runs
 * that event's callbacks in registration order with the owner as argument. On ON_DESTROY the
 * observer unregisters itself and drops the owner.
 */
package com.zennetec.mobilesky.ui.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SGLifecycleObserver<T extends LifecycleOwner>
  implements LifecycleObserver
{
  /**
   * Lists are created lazily per event; the same callback added twice runs twice.
   */
  private Map<Lifecycle.Event, List<LifecycleCallback<T>>> callbacks = new HashMap();
  private T mLifecycleOwner;
  
  protected SGLifecycleObserver(T owner)
  {
    // Registration comes before the owner is stored while no callback can exist yet, so any events
    // the lifecycle replays during addObserver dispatch nothing.
    owner.getLifecycle().addObserver(this);
    mLifecycleOwner = owner;
  }
  
  private void dispatchEvent(Lifecycle.Event event)
  {
    if (!callbacks.containsKey(event)) {
      return;
    }
    Iterator<LifecycleCallback<T>> iterator = callbacks.get(event).iterator();
    while (iterator.hasNext()) {
      iterator.next().invoke(mLifecycleOwner);
    }
  }
  
  protected void addCallback(Lifecycle.Event event, LifecycleCallback<T> callback)
  {
    if (!callbacks.containsKey(event)) {
      callbacks.put(event, new ArrayList());
    }
    callbacks.get(event).add(callback);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  public void invokeAny()
  {
    dispatchEvent(Lifecycle.Event.ON_ANY);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void invokeCreate()
  {
    dispatchEvent(Lifecycle.Event.ON_CREATE);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void invokeDestroy()
  {
    // Callbacks run before unregistering so they still receive the owner; the null check keeps a
    // second destroy from touching the lifecycle again.
    dispatchEvent(Lifecycle.Event.ON_DESTROY);
    if (mLifecycleOwner != null)
    {
      mLifecycleOwner.getLifecycle().removeObserver(this);
      mLifecycleOwner = null;
    }
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void invokePause()
  {
    dispatchEvent(Lifecycle.Event.ON_PAUSE);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void invokeResume()
  {
    dispatchEvent(Lifecycle.Event.ON_RESUME);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void invokeStart()
  {
    dispatchEvent(Lifecycle.Event.ON_START);
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void invokeStop()
  {
    dispatchEvent(Lifecycle.Event.ON_STOP);
  }
  
  public static abstract interface LifecycleCallback<T>
  {
    public abstract void invoke(T owner);
  }
}
