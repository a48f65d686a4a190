/*
 * Holds one InfoIO record of product views, sales, sum and visits, each kept as a String. InfoIO
 * has getters but no setters or assigning constructor, so its values stay null unless filled by
 * direct field access.
 */
package com.zenrotia.ui.statistic.models;

public class StatisticModelIO {

    /**
     * The field is named list but holds a single InfoIO and is reached through
     * getInfoIO/setInfoIO; field-name mapping would use the key list.
     */
    private InfoIO list;

    public StatisticModelIO() {
    }

    public InfoIO getInfoIO() {
        return list;
    }

    public void setInfoIO(InfoIO list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so every instance needs an enclosing StatisticModelIO.
     */
    public class InfoIO {

        private String product_views;
        private String sales;
        private String sum;
        private String visits;

        public InfoIO() {
        }

        public String getSales() {
            return sales;
        }

        public String getSum() {
            return sum;
        }

        public String getVisits() {
            return visits;
        }

        public String getProductViews() {
            return product_views;
        }
    }
}
