package com.zennetec.analytics.internal.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * FilteringIterator is an Iterator that lazily filters down the elements of
 * a source iterator as the elements are visited.
 *
 * The implementor is allowed to transform elements to a new type, if desired.
 *
 */
public abstract class FilteringIterator<S,T> implements Iterator<T>
{

  /*****************************************************************************************
     Private Fields
   *****************************************************************************************/

  /* The source iterator, from which objects are pulled and then transformed/filtered */
  private final Iterator<S> source;


  /* If the filtering operation decided not to allow this object to be returned,
     it is kept track of here.
   */
  private boolean skipped;


  /* The most recently transformed element, returned by next(). */
  private T current;


  /* Whether current holds an element that next() has not returned yet. */
  private boolean fetched;


  /*****************************************************************************************
     Constructors
   *****************************************************************************************/

  public FilteringIterator(Iterator<S> source)
  {
    this.source = source;
  }


  /*****************************************************************************************
     Public methods
   *****************************************************************************************/

  @Override
  public boolean hasNext() {
    if (fetched) {
      return true;
    }
    boolean isSkipped;
    do {
      if (!source.hasNext()) {
        return false;
      }
      this.skipped = false;
      this.current = transform(source.next());
      isSkipped = skipped;
    } while (isSkipped);

    fetched = true;
    return !isSkipped;
  }


  @Override
  public T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    fetched = false;
    return current;
  }


  protected void skip() {
    skipped = true;
  }


  /*****************************************************************************************
     Protected abstract methods
   *****************************************************************************************/

  /**
   * The filter method is invoked to determine what object will be returned by
   * the iterator on a call to next.  The filter may call skip() to drop the
   * element.
   *
   * @param element The source element
   * @return The element the iterator should return
   */
  protected abstract T transform(S element);
}
