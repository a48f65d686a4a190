/*
 * Holds a single email address, fixed at construction.
 */
package com.zenrotia.ui.account.register.model.dto;

public class SetEmailModel {

    private final String email;

    public SetEmailModel(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
