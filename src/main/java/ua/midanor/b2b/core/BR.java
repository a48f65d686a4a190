/*
 * Data-binding id table for this module, holding only _all, zero.
 */
package ua.midanor.b2b.core;

public class BR {
    public static final int _all = 0;
}
