/*
 * Immutable holder for one email string, set once at construction.
 */
package com.zenrotia.ui.account.signin.model.dto;

public class SetEmailModel {
    private final String email;

    public SetEmailModel(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
