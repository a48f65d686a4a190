/*
 * Declares three multipart POST uploads. A batch of parts yields a list of image models. Two
 * single-part uploads yield either a files response or a contacts-import response. Each Single
 * sends one request per subscription.
 */
package com.zenrotia.data.api

import com.zenrotia.data.model.network.clients.ImportNewContactsResponse
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse

import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfaceUploadFiles {

    @Multipart
    @POST("/api/_/product/v1/upload_image")
    fun upload(@Part files: MutableList<MultipartBody.Part>): Single<ArrayList<ImageModel>>

    @Multipart
    @POST("/api/_/mobile/v2/upload_files")
    fun uploadOpinionFile(@Part file: MultipartBody.Part): Single<UploadFilesResponse>

    @Multipart
    @POST("/api/_/clients/v1/import_list")
    fun uploadNewContacts(@Part file: MultipartBody.Part): Single<ImportNewContactsResponse>

}
