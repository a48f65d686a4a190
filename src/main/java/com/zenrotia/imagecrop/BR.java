/*
 * Declares a single int constant, _all, whose value is zero.
 */
package com.zenrotia.imagecrop;

public class BR {
  public static final int _all = 0;
}
