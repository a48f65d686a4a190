/*
 * Declares one multipart POST that sends all the given parts in a single request and returns one
 * parsed upload response.
 */
package com.zenrotia.data.api

import com.zenrotia.data.model.network.chat.KomoraFileUploadResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfaceKomora {

    @Multipart
    @POST("/upload")
    fun upload(@Part file: MutableList<MultipartBody.Part>?): Single<KomoraFileUploadResponse>
}
