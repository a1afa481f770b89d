package com.zennetec.analytics.internal.utils;

import java.util.Iterator;

/**
 * Array Iterator allows for an Iterator to stream the contents of an array.
 */
final class ArrayIterator<T> implements Iterator<T>
{

  /*****************************************************************************************
     Private fields
   *****************************************************************************************/

  /* The array to stream */
  final T[] array;


  /* The current position in the stream */
  private int index;


  /*****************************************************************************************
     Constructors
   *****************************************************************************************/

  ArrayIterator(T[] array) {
    this.array = array;
    this.index = 0;
  }


  /*****************************************************************************************
     Public methods
   *****************************************************************************************/

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public T next() {
    return array[index++];
  }
}
