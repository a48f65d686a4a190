package com.zenrotia.ui.payWay.models;

/**
 * One QuaroDex package offered for payment: its service, period, title, price and discount.
 */
public class QuaroDexPackageModel {

    private int service_id;

    private int period;

    private String title;

    private String price;

    private String discount;

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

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
}
