/*
 * Context kinds, each paired with the lowercase string getType returns, including a literal
 * "null".
 */
package evo.besida.util;

public enum  ContextType {

    COMPANY("company"),
    PRODUCT("product"),
    OPINION("opinion"),
    ORDER("order"),
    FILE("file"),
    NULL("null");

    private String mValue;

    ContextType(String value) {
        mValue = value;
    }

    public String getType(){
        return mValue;
    }
}
