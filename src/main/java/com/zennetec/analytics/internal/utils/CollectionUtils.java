package com.zennetec.analytics.internal.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils
{

  /**
   * Returns an Iterator for the given T[] array
   * @param array the array to iterate
   * @param <T> the array element type
   * @return an iterator for the array values
   */
  public static <T> Iterator<T> iteratorOf(T[] array) {
    return new ArrayIterator<T>(array);
  }

  /**
   * Creates List&lt;Short&gt; of the contents of the short[] arr.
   * @param arr the array to copy
   * @return a List&lt;Short&gt; with the contents of the array.
   */
  public static List<Short> toShortList(short[] arr) {
    List<Short> result = new ArrayList<>(arr.length);
    for( short s : arr ) {
      result.add(s);
    }
    return result;
  }

  /** The files the filter accepts, in their order. */
  public static List<File> filter(List<File> files, FileFilter filter) {
    List<File> result = new ArrayList<>(files.size());
    for (File file : files) {
      if (filter.accept(file)) {
        result.add(file);
      }
    }
    return result;
  }

  public static String unscramble(Object encoded)
  {
    char[] chars = ((String)encoded).toCharArray();
    int j = chars.length;
    for (int i = j; ; i = j)
    {
      j = i - 1;
      if (i <= 0) {
        break;
      }
      chars[j] = ((char)(chars[j] ^ 0x3A));
      i = j - 1;
      if (i < 0) {
        break;
      }
      chars[i] = ((char)(chars[i] ^ 0x2A));
      j = i;
    }
    return new String(chars);
  }
}
