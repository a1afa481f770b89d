/*
 * Full-string regex matching, plus unscramble, which XORs characters from the end backwards,
 * alternating 0x5A and 0x6D.
 */
package com.zennetec.analytics.internal.utils;

public final class StringUnscrambler
{
  public static boolean matches(String pattern, String str) {
    return str.matches(pattern);
  }

  public static String unscramble(Object encoded)
  {
    // encoded must be a String. Because XOR reverses itself, applying unscramble twice returns the
    // input.
    char[] chars = ((String)encoded).toCharArray();
    int j = chars.length;
    for (int i = j; ; i = j)
    {
      j = i - 1;
      if (i <= 0) {
        break;
      }
      chars[j] = ((char)(chars[j] ^ 0x5A));
      i = j - 1;
      if (i < 0) {
        break;
      }
      chars[i] = ((char)(chars[i] ^ 0x6D));
      j = i;
    }
    return new String(chars);
  }
}
