/*
 * Data binding id holder; _all, value 0, stands for every bindable property.
 */
package ua.midanor.imagemanager;

public class BR {
    public static final int _all = 0;
}
