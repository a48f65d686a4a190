/*
 * Fetches a company's dashboard visit summary as an Observable, with the numeric company id placed
 * in the URL path.
 */
package com.zenrotia.data.network.api

import com.zenrotia.ui.statistic.models.StatisticModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiInterfaceStatistic {

    @GET("/tracker/get_webstats_summary_for_dashboard/{company_id}")
    fun getHitsHosts(@Path("company_id") company_id: Int): Observable<StatisticModel>
}
