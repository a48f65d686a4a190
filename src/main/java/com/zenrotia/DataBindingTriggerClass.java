/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.zenrotia;

public class DataBindingTriggerClass {
}
