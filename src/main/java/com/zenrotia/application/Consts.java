/*
 * Shared constants: the preferences file name AppStatus opens, two notification name strings and a
 * day count.
 */
package com.zenrotia.application;

public class Consts {


    public static final String name_preferences = "prom";

    public static String message_notifications = "message_notifications";
    public static String order_notifications = "order_notifications";

    public static int daysForOverPackage = 7;




}
