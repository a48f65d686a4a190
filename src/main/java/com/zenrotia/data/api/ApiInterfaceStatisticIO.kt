/*
 * Declares one Retrofit GET that sends company id, period and site as query parameters and emits
 * the parsed statistics model.
 */
package com.zenrotia.data.api

import com.zenrotia.ui.statistic.models.StatisticModelIO

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceStatisticIO {

    @GET("/api/v1/ontheio/get_company_stats")
    fun getHitsHostsIO(@Query("company_id") companyId: Int, @Query("period") period: String, @Query("site") site: String): Observable<StatisticModelIO>
}
