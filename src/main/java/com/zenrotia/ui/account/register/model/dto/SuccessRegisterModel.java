/*
 * Carries the registration reply: a status, a company id and a list of AuthInfo entries, each with
 * an access token, a company id and a company name.
 */
package com.zenrotia.ui.account.register.model.dto;

import java.util.ArrayList;

public class SuccessRegisterModel {

    private String status;


    private ArrayList<AuthInfo> auth_info;

    private int company_id;

    public String getStatus() {
        return status;
    }

    public ArrayList<AuthInfo> getAuth_info() {
        return auth_info;
    }

    public int getCompany_id() {
        return company_id;
    }

    /**
     * Declared non-static, so each AuthInfo belongs to an enclosing SuccessRegisterModel instance.
     */
    public class AuthInfo {
        private String access_token;

        private int company_id;

        private String company_name;

        public String getAccess_token() {
            return access_token;
        }

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
