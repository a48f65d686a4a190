/*
 * Sends a single local file to the upload API as a multipart part named "files[]", after checking
 * connectivity and failing with NoNetworkException when offline. The file's content type comes
 * from getMimeType. The request runs through ExecutorSingleTransformer on the injected
 * ExecutorService.
 */
package com.zenrotia.domain.interactor.opinions

import android.webkit.MimeTypeMap

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFilesInteractor(private val apiInterface: ApiInterfaceUploadFiles,
                            private val executorService: ExecutorService,
                            private val networkService: NetworkServiceImplKoin) : IUploadFilesInteractor {

    private var catchNoNetwork = false

    override fun uploadFile(path: String): Single<UploadFilesResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        val file = File(path)

        // body is assigned inside also. When getMimeType returns null, toMediaTypeOrNull yields
        // null and the body has no content type.
        var body: RequestBody
        getMimeType(path).also { mimeType ->
            body = file.asRequestBody(mimeType?.toMediaTypeOrNull())
        }

        MultipartBody.Builder()
                .addFormDataPart("files[]", file.name, body)
                .build()

        // The part reuses the file's own name as its filename. The same body is used here as in
        // the builder above.
        return apiInterface.uploadOpinionFile(MultipartBody.Part.createFormData("files[]", file.name, body))
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Takes the extension from the path and looks it up in Android's MimeTypeMap; for example,
     * "a/photo.png" gives "png" and then "image/png". Only a null extension returns "image/jpeg".
     * An extension the map does not know returns null.
     */
    fun getMimeType(path: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)

        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else {
            "image/jpeg"
        }
    }
}
