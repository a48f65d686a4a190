/*
 * Attaches a fixed int, 0 to 3, to each constant and returns it from toInt, independent of
 * ordinal.
 */
package com.zenrotia.data.enums;

public enum PermissionRequestEnum{
    REQUEST_CAMERA(0),
    REQUEST_CONTACTS(1),
    REQUEST_MEMORY(2),
    REQUEST_CALL_PHONE(3);
    private final int identify;
    PermissionRequestEnum(int i) {
        this.identify = i;
    }
    public int toInt(){
        return identify;
    }
}
