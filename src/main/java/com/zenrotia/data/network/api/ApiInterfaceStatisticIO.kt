/*
 * Requests company statistics with company id, period and site sent as query parameters, and emits
 * the parsed model through an Observable.
 */
package com.zenrotia.data.network.api

import com.zenrotia.ui.statistic.models.StatisticModelIO

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceStatisticIO {

    @GET("/api/v1/ontheio/get_company_stats")
    fun getHitsHostsIO(@Query("company_id") company_id: Int,
                       @Query("period") period: String,
                       @Query("site") site: String): Observable<StatisticModelIO>
}
