/*
 * Mutable bean with one getter and setter per field and no checks. Strings start null, and period
 * and service_id start at 0. Turning price or discount into numbers is left to whoever reads them.
 */
package com.zenrotia.ui.payWay.models;

/**
 * A QuaroDex tariff package (ad budget top-up) as the bill screens get it; price and discount are
 * strings, as the server sends them.
 */
public class QuaroDexPackageModel {

    private String title;
    private String price;
    private String discount;
    private int period;
    private int service_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }
}
