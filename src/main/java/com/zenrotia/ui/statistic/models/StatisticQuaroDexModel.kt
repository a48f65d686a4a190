/*
 * Holds the QuaroDex statistics passed to onLoadQuaroDex; every field is nullable and defaults to
 * zero or an empty string.
 */
package com.zenrotia.ui.statistic.models

class StatisticQuaroDexModel(
        val clicked_total: Int? = 0,
        val shown_total: Int? = 0,
        val total_sum_left: String? = "",
        val active_ads: Int? = 0,

        var old_balance: String? = "",
        var catalog_quarodex_balance: String? = "",
        var bonus_quarodex_balance: String? = ""
)
