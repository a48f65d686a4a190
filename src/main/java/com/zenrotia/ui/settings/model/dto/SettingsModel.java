/*
 * A plain mutable bean holding account settings: package details, feature flags, a mobile app
 * settings map, user roles, limits, manager contact info and SMS templates. Every field starts at
 * its Java default (null, 0 or false) until a setter or a field-level mapper fills it. The nested
 * manager record can report whether it carries any contact details.
 */
package com.zenrotia.ui.settings.model.dto;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is a different type from com.zenrotia.data.model.settings.SettingsModel, which
 * Model.getSettings returns. Field names stay in snake_case. If a field-name JSON mapper fills
 * this class, renaming a field breaks the key it maps to.
 */
public class SettingsModel {

    /**
     * Kept as a raw String; this class neither parses nor checks the date, so whatever format
     * arrives is passed through as is.
     */
    private String package_expiration_datetime;
    private String package_name;
    private int package_id;
    private int company_id;
    private String company_name;
    /**
     * Read through isMessages_enabled and isOrders_enabled; these two are also the only fields the
     * two-argument constructor sets.
     */
    private boolean messages_enabled;
    private boolean orders_enabled;
    /**
     * Its getter and setter keep the field's own is_ prefix, so callers use
     * is_portal_chat_visible() and set_portal_chat_visible() rather than the isX/setX names of the
     * other flags.
     */
    private boolean is_portal_chat_visible;
    /**
     * No setter and no constructor assigns this map, so it stays null unless filled by direct
     * field access. The getter returns the live map, so a caller's edits change this object.
     */
    private HashMap<String, Boolean> mobile_app_settings;
    /**
     * The getter and setter pass the list reference without copying, so the caller and this object
     * share one list.
     */
    private ArrayList<String> user_roles;
    private boolean package_paid;
    /**
     * Like mobile_app_settings it has a getter but no setter, so within this class it stays false.
     */
    private boolean is_sms_available;
    /**
     * Plain ints with no range checks; 0 is both the default and a possible real limit, so an
     * absent value cannot be told apart from zero.
     */
    private int product_num_can_add;
    private int product_photo_limit;
    /**
     * Null until set; a non-null instance whose contact fields are all null is what
     * ManagerInfoModel.isEmpty reports as empty.
     */
    private ManagerInfoModel manager_info;
    /**
     * Holds RequisitesModel elements; as with user_roles, the reference is shared with callers
     * rather than copied.
     */
    private ArrayList<RequisitesModel> sms_templates;

    /**
     * Builds an instance with only the two feature flags set; package, company, limits, lists and
     * manager info stay null, 0 or false.
     */
    public SettingsModel(boolean messages_enabled, boolean orders_enabled) {
        this.messages_enabled = messages_enabled;
        this.orders_enabled = orders_enabled;
    }

    public SettingsModel() {
    }

    public String getPackage_expiration_datetime() {
        return package_expiration_datetime;
    }

    public void setPackage_expiration_datetime(String package_expiration_datetime) {
        this.package_expiration_datetime = package_expiration_datetime;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public boolean isMessages_enabled() {
        return messages_enabled;
    }

    public void setMessages_enabled(boolean messages_enabled) {
        this.messages_enabled = messages_enabled;
    }

    public boolean isOrders_enabled() {
        return orders_enabled;
    }

    public void setOrders_enabled(boolean orders_enabled) {
        this.orders_enabled = orders_enabled;
    }

    public boolean is_portal_chat_visible() {
        return is_portal_chat_visible;
    }

    public void set_portal_chat_visible(boolean is_portal_chat_visible) {
        this.is_portal_chat_visible = is_portal_chat_visible;
    }

    public HashMap<String, Boolean> getMobile_app_settings() {
        return mobile_app_settings;
    }

    public ArrayList<String> getUser_roles() {
        return user_roles;
    }

    public void setUser_roles(ArrayList<String> user_roles) {
        this.user_roles = user_roles;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public boolean isPackage_paid() {
        return package_paid;
    }

    public void setPackage_paid(boolean package_paid) {
        this.package_paid = package_paid;
    }

    public boolean is_sms_available() {
        return is_sms_available;
    }

    public int getProduct_num_can_add() {
        return product_num_can_add;
    }

    public void setProduct_num_can_add(int product_num_can_add) {
        this.product_num_can_add = product_num_can_add;
    }

    public int getProduct_photo_limit() {
        return product_photo_limit;
    }

    public void setProduct_photo_limit(int product_photo_limit) {
        this.product_photo_limit = product_photo_limit;
    }

    /**
     * Not static, so each instance keeps a reference to an enclosing SettingsModel, and code
     * outside must create one as outer.new ManagerInfoModel(...).
     */
    public class ManagerInfoModel {
        private String photo;
        private String skype;
        private boolean skype_settings;
        private String full_name;
        private ArrayList<String> phones;
        private String email;

        public ManagerInfoModel(String photo, String skype, boolean skype_settings, String full_name, ArrayList<String> phones, String email) {
            this.photo = photo;
            this.skype = skype;
            this.skype_settings = skype_settings;
            this.full_name = full_name;
            // Stores the caller's list directly, so later changes to that list show through
            // getPhones.
            this.phones = phones;
            this.email = email;
        }

        public ManagerInfoModel() {
        }

        /**
         * True only when all five reference fields are null; skype_settings is not checked. An
         * empty string or empty phones list counts as present, so phones set to an empty list with
         * everything else null gives false.
         */
        public boolean isEmpty() {
            return photo == null && skype == null && full_name == null && phones == null && email == null;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSkype() {
            return skype;
        }

        public void setSkype(String skype) {
            this.skype = skype;
        }

        public boolean isSkype_settings() {
            return skype_settings;
        }

        public void setSkype_settings(boolean skype_settings) {
            this.skype_settings = skype_settings;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public ArrayList<String> getPhones() {
            return phones;
        }

        public void setPhones(ArrayList<String> phones) {
            this.phones = phones;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Returns null if never set, so callers need a null check before calling isEmpty.
     */
    public ManagerInfoModel getManager_info() {
        return manager_info;
    }

    public void setManager_info(ManagerInfoModel manager_info) {
        this.manager_info = manager_info;
    }

    public ArrayList<RequisitesModel> getSms_templates() {
        return sms_templates;
    }

    public void setSms_templates(ArrayList<RequisitesModel> sms_templates) {
        this.sms_templates = sms_templates;
    }
}
