/*
 * Carries the email-check reply: a status string, plus flags for whether the email is taken and
 * whether its user already has a company.
 */
package com.zenrotia.ui.account.register.model.dto;

public class SuccessCheckEmailModel {

    private String status;
    private boolean is_user_has_company;
    private boolean is_email_occupied;

    public String getStatus() {
        return status;
    }

    public boolean is_user_has_company() {
        return is_user_has_company;
    }

    public boolean is_email_occupied() {
        return is_email_occupied;
    }
}
