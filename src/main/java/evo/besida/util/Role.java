/*
 * User roles with lowercase names from roleName; UNKNOWN is the default, so isDefaultValue is true
 * only for it.
 */
package evo.besida.util;

public enum Role {

    BUYER("buyer"),
    MANAGER("manager"),
    SKK("skk"),
    COMPANY("company"),
    UNKNOWN("unknown");


    private String mName;

    Role(String name) {
        mName = name;
    }

    public String roleName(){
        return mName;
    }

    public Role defaultValue(){
        return Role.UNKNOWN;
    }

    public boolean isDefaultValue(){
        return this == defaultValue();
    }
}
