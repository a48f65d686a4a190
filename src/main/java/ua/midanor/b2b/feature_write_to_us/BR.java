/*
 * Holds one binding-resource id, _all, with the value 0.
 */
package ua.midanor.b2b.feature_write_to_us;

public class BR {
  public static final int _all = 0;
}
