/*
 * Read-only pair of strings, pref and comp, which no setter or constructor here assigns.
 */
package com.zenrotia.ui.payWay.models;

public class PowerPrefixModel {

    public String getPref() {
        return pref;
    }

    private String pref;

    public String getComp() {
        return comp;
    }

    private String comp;

}
