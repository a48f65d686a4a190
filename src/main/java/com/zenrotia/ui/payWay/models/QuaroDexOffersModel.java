package com.zenrotia.ui.payWay.models;

import java.util.ArrayList;

public class QuaroDexOffersModel {

    public QuaroDexResultModel getResult() {
        return result;
    }

    private QuaroDexResultModel result;

    public String getStatus() {
        return status;
    }

    private String status;

    /**
     * Non-static inner class, so it needs an enclosing QuaroDexOffersModel; packages and custom_sum
     * may be null.
     */
    public class QuaroDexResultModel {

        public ArrayList<QuaroDexPackageModel> getPackages() {
            return packages;
        }

        private ArrayList<QuaroDexPackageModel> packages;

        public CustomSumModel getCustom_sum() {
            return custom_sum;
        }

        private CustomSumModel custom_sum;

    }

}
