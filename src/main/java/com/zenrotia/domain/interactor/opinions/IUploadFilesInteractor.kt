/*
 * Declares uploading the file at a path, with the response as a Single.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse

import io.reactivex.Single

interface IUploadFilesInteractor {
    fun uploadFile(path: String): Single<UploadFilesResponse>

}
