/*
 * Holds a set of settings values as mutable fields with getters and setters, plus a nested manager
 * contact model. Most fields have no initializer, so anything unset reads as null, 0 or false. The
 * two agreement flags are the exception and start as true under both constructors. The
 * two-argument constructor fills only the messages and orders flags. Field names are snake_case
 * while many accessors are camelCase, so renaming a field would change the key a name-based JSON
 * mapper such as Gson uses without changing any accessor.
 */
package com.zenrotia.data.model.settings;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsModel {


    private String package_name;
    private String user_verified_phone;


    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    private String package_expiration_datetime;

    private int company_id;

    private String company_name;


    /**
     * A String, unlike the int company_id, and reached through getUserId and setUserId rather than
     * accessors named after the field.
     */
    private String user_id;

    private boolean messages_enabled;

    private boolean orders_enabled;

    private boolean is_portal_chat_visible;

    private boolean is_company_certified;

    /**
     * Has no setter, and the getter returns this same map, so a caller that modifies it changes
     * the model's state; it is null when never assigned.
     */
    private HashMap<String, Boolean> mobile_app_settings;

    /**
     * A list of plain strings; nothing here checks or removes duplicates in it.
     */
    private ArrayList<String> user_roles;

    private int package_id;

    private boolean package_paid;

    /**
     * Readable only through is_sms_available; with no setter it stays false unless the field is
     * written directly.
     */
    private boolean is_sms_available;

    /**
     * These plain ints default to 0, so a 0 here cannot be told apart from a value that was never
     * set.
     */
    private int product_num_can_add;

    private int product_photo_limit;

    private ManagerInfoModel manager_info;

    private ArrayList<RequisitesModel> sms_templates;

    private String package_type;

    /**
     * Both agreement flags start true, unlike every other boolean here, so a model that never
     * receives them reports true.
     */
    private boolean is_credit_limit_agreement = true;

    private boolean deposit_catalog_products_agreement = true;

    /**
     * Balance and days left are strings, so any arithmetic on them needs the caller to parse them
     * first.
     */
    private  String  quarodex_balance;

    private  String quarodex_credit_days_left;

    /**
     * A boxed Boolean that is null until set, so unboxing the getter's result into a boolean
     * throws NullPointerException when it was never assigned.
     */
    private Boolean company_should_see_unlimited_package_landing;

    public  SettingsModel (){

    }
    public SettingsModel(boolean messages_enabled, boolean orders_enabled) {
        this.messages_enabled = messages_enabled;
        this.orders_enabled = orders_enabled;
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

    public String getUser_verified_phone() {
        return user_verified_phone;
    }

    public void setUser_verified_phone(String user_verified_phone) {
        this.user_verified_phone = user_verified_phone;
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

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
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

    public boolean isCompanyCertified() {
        return is_company_certified;
    }

    public void seCompanyCertified(boolean is_company_certified) {
        this.is_company_certified = is_company_certified;
    }

    public HashMap<String, Boolean>  getMobile_app_settings() {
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

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String packageType) {
        this.package_type = packageType;
    }

    public boolean isCreditLimitAgreement() {
        return is_credit_limit_agreement;
    }

    public void setIsCreditLimitAgreement(boolean isAgreement) {
        this.is_credit_limit_agreement = isAgreement;
    }

    public boolean isDeposit_catalog_products_agreement() {
        return deposit_catalog_products_agreement;
    }

    public void setIsDepositCatalogProductsAgreement(boolean  isTrue) {
        this.deposit_catalog_products_agreement = isTrue;
    }


    public String getQuarodex_balance() {
        return quarodex_balance;
    }

    public void setQuarodex_balance(String quarodex_balance) {
        this.quarodex_balance = quarodex_balance;
    }

    public String getQuarodexCreditDaysLeft(){
        return quarodex_credit_days_left;
    }

    public void setQuarodexCreditDaysLeft(String quarodexCreditDaysLeft){
        this.quarodex_credit_days_left = quarodexCreditDaysLeft;
    }

    public void setCompanyShouldSeeUnlimitedPackageLanding(Boolean isEnable) {
        company_should_see_unlimited_package_landing = isEnable;
    }

    public Boolean getCompanyShouldSeeUnlimitedPackageLanding(){
        return company_should_see_unlimited_package_landing;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SettingsModel, and
     * creating one from outside needs an outer instance, as in settings.new ManagerInfoModel().
     */
    public class ManagerInfoModel {

        private String photo;

        private String skype;

        private boolean skype_settings;

        private String full_name;

        private ArrayList<String> phones;

        private String email;

        /**
         * Stores the phones list reference as given, so later changes to that list show through
         * getPhones.
         */
        public ManagerInfoModel(String photo, String skype, boolean skype_settings, String full_name, ArrayList<String> phones, String email) {
            this.photo = photo;
            this.skype = skype;
            this.skype_settings = skype_settings;
            this.full_name = full_name;
            this.phones = phones;
            this.email = email;
        }
        /**
         * Leaves every reference field null and skype_settings false, so isEmpty returns true for
         * an instance built this way.
         */
        public ManagerInfoModel (){

        }

        /**
         * Checks only the five reference fields for null. skype_settings is ignored, and an empty
         * string or an empty list counts as present, so a manager whose phones is an empty list is
         * not empty.
         */
        public boolean isEmpty(){
            return photo ==null && skype == null && full_name == null &&
                    phones == null && email == null;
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
}
