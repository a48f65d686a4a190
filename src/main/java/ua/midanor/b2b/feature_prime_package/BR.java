/*
 * Holds the one data binding id, _all, which DataBinderMapperImpl maps back to its name.
 */
package ua.midanor.b2b.feature_prime_package;

public class BR {
  public static final int _all = 0;
}
