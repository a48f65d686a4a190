/*
 * Declares binding resource ids; only _all is defined, with value 0.
 */
package com.zenrotia;

public class BR {
  public static final int _all = 0;
}
