/*
 * Declares one multipart upload endpoint that posts a list of prepared file parts and emits the
 * parsed response once.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.chat.KomoraFileUploadResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfaceKomora {

    @Multipart
    @POST("/upload")
    fun upload(@Part file: List<MultipartBody.Part>): Single<KomoraFileUploadResponse>
}
