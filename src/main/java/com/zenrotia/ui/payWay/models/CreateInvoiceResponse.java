/*
 * Describes an invoice-creation reply as a tree of non-static inner classes. The top level carries
 * a status, a reason map of string lists and a CreateInvoiceResultModel. That result holds a
 * WayForPay_RequestModel, which is a url plus its ParamsModel, and an InvoiceInfoModel, whose
 * OrderInfoModel lists ServiceModel entries. Apart from setReturnUrl, no member assigns a field,
 * so every value stays at its default (null, 0 or false) unless filled from outside the class.
 * Because the nested classes are inner rather than static, each instance needs an enclosing
 * CreateInvoiceResponse, which matters to any code that builds them directly.
 */
package com.zenrotia.ui.payWay.models;

import com.zenrotia.utils.helpers.PostStringMakerHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CreateInvoiceResponse {

    /**
     * Maps each key to several message strings. It is null when nothing filled it, so check it
     * before iterating.
     */
    public HashMap<String, ArrayList<String>> getReason() {
        return reason;
    }

    private HashMap<String, ArrayList<String>> reason;

    public String getStatus() {
        return status;
    }

    private String status;

    public CreateInvoiceResultModel getResult() {
        return result;
    }

    private CreateInvoiceResultModel result;

    /**
     * Joins the payment-request part and the invoice part of the result. Either reference may be
     * null, so check each one before walking further down the tree.
     */
    public class CreateInvoiceResultModel {
        public WayForPay_RequestModel getWayforpay_request() {
            return wayforpay_request;
        }

        private WayForPay_RequestModel wayforpay_request;


        public InvoiceInfoModel getInvoice_info() {
            return invoice_info;
        }

        private InvoiceInfoModel invoice_info;


    }

    /**
     * Pairs a target url with the ParamsModel that belongs to it. Both are read-only here.
     */
    public class WayForPay_RequestModel {
        public String getUrl() {
            return url;
        }

        private String url;

        public ParamsModel getParams() {
            return params;
        }

        private ParamsModel params;


    }

    /**
     * Carries the request parameters as private fields with getters. Its only mutator is
     * setReturnUrl, so returnUrl is the one value callers can change after the object exists. It
     * also extends PostStringMakerHelper.
     */
    public class ParamsModel extends PostStringMakerHelper {
        /**
         * holdTimeout, productCount and clientAccountId are ints and orderDate is a long, so they
         * read as 0 rather than null when absent. Every other field is a String, amount and
         * productPrice included, so any arithmetic needs parsing by the caller.
         */
        private String merchantTransactionSecureType;
        private String returnUrl;
        private String productPrice;
        private String merchantTransactionType;
        private String productName;
        private String paymentSystems;
        private String merchantSignature;
        private String clientLastName;
        private String clientFirstName;
        private String clientPhone;
        private String orderReference;
        private int holdTimeout;
        private String merchantDomainName;
        private String clientEmail;
        private long orderDate;
        private String serviceUrl;
        private int productCount;
        private int clientAccountId;
        private String merchantAccount;
        private String currency;
        private String amount;

        public int getClientAccountId() {
            return clientAccountId;
        }

        public int getHoldTimeout() {
            return holdTimeout;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getMerchantDomainName() {
            return merchantDomainName;
        }

        public String getOrderReference() {
            return orderReference;
        }

        public String getClientLastName() {
            return clientLastName;
        }

        public String getMerchantSignature() {
            return merchantSignature;
        }

        public String getAmount() {
            return amount;
        }

        public int getProductCount() {
            return productCount;
        }

        public String getMerchantTransactionType() {
            return merchantTransactionType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMerchantAccount() {
            return merchantAccount;
        }

        public String getClientEmail() {
            return clientEmail;
        }

        public String getMerchantTransactionSecureType() {
            return merchantTransactionSecureType;
        }

        public String getPaymentSystems() {
            return paymentSystems;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getProductName() {
            return productName;
        }

        public long getOrderDate() {
            return orderDate;
        }

        public String getClientFirstName() {
            return clientFirstName;
        }
    }


    /**
     * invoice_id is a long, while invoice_no, date_created and date_expired are plain strings that
     * are never parsed here. can_be_paid reads false until something sets it.
     */
    public class InvoiceInfoModel {
        public long getInvoice_id() {
            return invoice_id;
        }

        private long invoice_id;

        public String getInvoice_no() {
            return invoice_no;
        }

        private String invoice_no;

        public String getDate_expired() {
            return date_expired;
        }

        private String date_expired;

        public OrderInfoModel getOrder_info() {
            return order_info;
        }

        private OrderInfoModel order_info;



        public String getDate_created() {
            return date_created;
        }

        private String date_created;

        public String getEmail_recipient() {
            return email_recipient;
        }

        private String email_recipient;

        public boolean isCan_be_paid() {
            return can_be_paid;
        }

        private boolean can_be_paid;

    }

    /**
     * Totals, VAT amount and discount are kept as strings, so comparing or summing them means
     * parsing first. services may be null or empty.
     */
    public class OrderInfoModel {
        /**
         * Explicit no-argument constructor. As an inner class it still takes the enclosing
         * CreateInvoiceResponse as an implicit argument.
         */
        public OrderInfoModel() {
        }

        public String getTotal_without_vat() {
            return total_without_vat;
        }

        private String total_without_vat;

        public String getTotal_with_discount() {
            return total_with_discount;
        }

        private String total_with_discount;

        public String getVat_amount() {
            return vat_amount;
        }

        private String vat_amount;

        public String getDiscount() {
            return discount;
        }

        private String discount;



        public ArrayList<ServiceModel> getServices() {
            return services;
        }

        private ArrayList<ServiceModel> services;
    }

    /**
     * One line item of the order. Its price, price without discount and bonus are all strings,
     * with no numeric check on any of them.
     */
    public class ServiceModel {

        public String getService_price_without_discount() {
            return service_price_without_discount;
        }

        private String service_price_without_discount;


        public String getService_name() {
            return service_name;
        }

        private String service_name;

        public String getService_price() {
            return service_price;
        }

        private String service_price;

        public String getService_bonus() {
            return service_bonus;
        }

        private String service_bonus;

    }
}
