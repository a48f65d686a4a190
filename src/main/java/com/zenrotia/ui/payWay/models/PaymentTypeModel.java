/*
 * Groups payment methods into offline and online lists of PaymentModel. Each PaymentModel carries
 * a title, an image url, a payment type, an online flag and a FormModel, whose fields list and
 * rules map describe form inputs. Every nested class is a non-static inner class, so each needs an
 * enclosing PaymentTypeModel instance. Only FieldModel's required, enabled and value and
 * PaymentModel's online flag have setters; everything else is read-only here.
 */
package com.zenrotia.ui.payWay.models;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentTypeModel {
    public ArrayList<PaymentModel> getOffline_payments() {
        return offline_payments;
    }

    private ArrayList<PaymentModel> offline_payments;

    public ArrayList<PaymentModel> getOnline_payments() {
        return online_payments;
    }

    private ArrayList<PaymentModel> online_payments;



    /**
     * Mutable state of one form field. required and enabled default to false and value to null,
     * while name, title and type can only be read.
     */
    public class FieldModel {
        public String getName() {
            return name;
        }

        private String name;
        public String getTitle() {
            return title;
        }

        private String title;
        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        private boolean required;
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        private boolean enabled;
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String value;
        public String getType() {
            return type;
        }

        private String type;


    }

    public class AttrModel {
        public boolean isRequired() {
            return required;
        }

        private boolean required;

        public boolean isEnabled() {
            return enabled;
        }

        private boolean enabled;

        public String getName() {
            return name;
        }

        private String name;
    }

    /**
     * rules maps a string key to a BoolModel. The code here does not link those keys to field
     * names, so any matching happens elsewhere.
     */
    public class FormModel {
        public HashMap<String, BoolModel> getRules() {
            return rules;
        }

        public ArrayList<FieldModel> getFields() {
            return fields;
        }

        private HashMap<String, BoolModel> rules;


        private ArrayList<FieldModel> fields;
    }

    /**
     * Nothing here ties isOnline to which of the two lists holds the model, and setOnline changes
     * only this flag.
     */
    public class PaymentModel {
        public String getTitle() {
            return title;
        }

        private String title;
        public String getImage_url() {
            return image_url;
        }

        private String image_url;
        public FormModel getForm() {
            return form;
        }

        private FormModel form;
        public String getPayment_type() {
            return payment_type;
        }

        private String payment_type;
        public boolean isOnline() {
            return isOnline;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }

        private boolean isOnline;
    }

    /**
     * Holds two lists of AttrModel, reached through getMfalse and getMtrue. Each AttrModel carries
     * a name plus required and enabled flags, and either list may be null.
     */
    public class BoolModel {
        public ArrayList<AttrModel> getMfalse() {
            return mfalse;
        }

        private ArrayList<AttrModel> mfalse;
        public ArrayList<AttrModel> getMtrue() {
            return mtrue;
        }

        private ArrayList<AttrModel> mtrue;
    }
}
