/*
 * Holds the data-binding id table for this package, defining only _all as 0.
 */
package com.zenrotia.swipereveallayout;

public class BR {
  public static final int _all = 0;
}
