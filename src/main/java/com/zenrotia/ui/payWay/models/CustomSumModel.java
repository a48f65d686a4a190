/*
 * Mutable holder for a custom amount. sum and min_sum are strings, while service_id and period are
 * ints that default to 0, and each field has a getter and setter. No check ties sum to min_sum, so
 * any comparison must parse both strings outside this class.
 */
package com.zenrotia.ui.payWay.models;

public class CustomSumModel {

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    private String sum;

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    private int service_id;

    public String getMin_sum() {
        return min_sum;
    }

    public void setMin_sum(String min_sum) {
        this.min_sum = min_sum;
    }

    private String min_sum;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    private int period;


}
