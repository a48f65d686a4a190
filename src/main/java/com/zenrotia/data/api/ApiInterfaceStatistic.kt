/*
 * Declares one Retrofit GET that puts the company id into the path and emits the parsed statistic
 * model.
 */
package com.zenrotia.data.api

import com.zenrotia.ui.statistic.models.StatisticModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ApiInterfaceStatistic {

    @GET("/tracker/get_webstats_summary_for_dashboard/{company_id}")
    fun getHitsHosts(@Path("company_id") companyId: Int): Observable<StatisticModel>
}
