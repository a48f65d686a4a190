/*
 * Declares a form-encoded POST that creates a ticket, where each argument becomes a form field of
 * the same name.
 */
package com.zenrotia.data.api

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiKayakoInterface {

    /**
     * The endpoint selector is fixed as a query string in the relative URL, and Int fields are
     * sent as decimal text. The caller must already have computed salt and signature.
     */
    @FormUrlEncoded
    @POST("/api/index.php?e=/Tickets/Ticket")
    fun sendTicket(
            @Field("subject")subject : String,
            @Field("fullname")fullname : String,
            @Field("email")email : String,
            @Field("contents")contents : String,
            @Field("departmentid")departmentid : Int,
            @Field("ticketstatusid")ticketstatusid : Int,
            @Field("ticketpriorityid")ticketpriorityid : Int,
            @Field("tickettypeid")tickettypeid : Int,
            @Field("autouserid")autouserid : Int,
            @Field("ignoreautoresponder")ignoreautoresponder : Int,
            @Field("apikey")apikey : String,
            @Field("salt")salt : Int,
            @Field("signature")signature : String
    ) : Single<String>
}
