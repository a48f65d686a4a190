/*
 * Wraps summary statistics as a list of integer lists in a bare mutable bean. The getter and
 * setter share the list reference with callers, and the no-argument constructor leaves it null.
 */
package com.zenrotia.ui.statistic.models;

import java.util.ArrayList;

public class StatisticModel {

    private ArrayList<ArrayList<Integer>> summary_stats;

    public StatisticModel(ArrayList<ArrayList<Integer>> summary_stats) {
        this.summary_stats = summary_stats;
    }

    public StatisticModel() {
    }

    public ArrayList<ArrayList<Integer>> getSummary_stats() {
        return summary_stats;
    }

    public void setSummary_stats(ArrayList<ArrayList<Integer>> summary_stats) {
        this.summary_stats = summary_stats;
    }
}
