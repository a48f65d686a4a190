/*
 * Declares three multipart upload endpoints: a single opinion file, a list of product image parts,
 * and a single contacts import file. Each returns a Single. The image upload parses its response
 * straight into a list rather than a wrapper object.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.clients.ImportNewContactsResponse
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfaceUploadFiles {

    @Multipart
    @POST("/api/_/mobile/v2/upload_files")
    fun uploadOpinionFile(@Part body: MultipartBody.Part,
    ): Single<UploadFilesResponse>

    @Multipart
    @POST("/api/_/product/v1/upload_image")
    fun upload(@Part files: List<MultipartBody.Part>): Single<ArrayList<ImageModel>>

    @Multipart
    @POST("/api/_/clients/v1/import_list")
    fun uploadNewContacts(@Part body: MultipartBody.Part): Single<ImportNewContactsResponse>
}
