/*
 * Backs the screen for disputing a company opinion: it loads the dispute reasons for an opinion,
 * submits a DisputeOpinionRequest, and uploads attached files through UploadFilesInteractor,
 * turning each upload into a FileOpinionModel with a readable size. As in the details presenter,
 * view calls are null-safe and requests live in one CompositeDisposable cleared by unbindView.
 * Thrown errors go through handleError, while an unsuccessful reply to a submit or upload shows
 * the generic R.string.error_title message.
 */
package com.zenrotia.ui.opinions.company.dispute

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.text.DecimalFormat

class DisputeOpinionPresenter(
    private val companyOpinionsInteractor: CompanyOpinionsInteractor,
    private val uploadFilesInteractor: UploadFilesInteractor
) : ViewModel(),
    IDisputeOpinionPresenter {

    companion object {

        const val TAG = "DisputeOpinionPresenter"

    }

    private var view = null as DisputeOpinionView?
    private val subscriptions = CompositeDisposable()

    /**
     * Up to two fraction digits with trailing zeros dropped, using the default locale's separator:
     * 1.5 stays "1.5" and 2.0 becomes "2".
     */
    private val format = DecimalFormat("#.##")
    /**
     * Int times Long yields Long, so this is 1,048,576 as Long; getFileSize compares both
     * thresholds against a Double length.
     */
    private val MiB = 1024 * 1024.toLong()
    private val KiB = 1024.toLong()


    fun bindView(_view: DisputeOpinionView) {
        view = _view
    }

    /**
     * Also called from onCleared. Pending requests are cancelled; the composite stays usable, so
     * requests made after binding again still deliver.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }


    var isLoading = false
        private set

    /**
     * The reasons reach the view, together with result.error, only when the result is successful
     * and the list is non-empty; otherwise the view just loses its progress indicator.
     */
    override fun getDisputOpinionReasons(company_opinion_id: Long) {
        view?.showProgress()

        subscriptions.add(
            companyOpinionsInteractor.getDisputOpinionStates(
                company_opinion_id
            )
                .subscribe(
                    { result ->
                        isLoading = false
                        view?.hideProgress()
                        if (result.isSuccess) {
                            if (result.reasons.isNotEmpty()) {
                                view?.onDisputeOpinionStates(result.reasons, result.error)
                            }
                        }
                    },
                    { throwable ->
                        isLoading = false
                        view?.hideProgress()
                        handleError(throwable)

                    }
                )
        )

    }

    /**
     * A successful response goes to the view whole; an unsuccessful one shows the generic
     * error_title string, while thrown errors take handleError's path.
     */
    override fun setDisputeOpinion(obj: DisputeOpinionRequest) {
        view?.showProgress()
        subscriptions.add(
            companyOpinionsInteractor.setDisputOpinion(obj)
                .subscribe(
                    { result ->
                        isLoading = false
                        view?.hideProgress()
                        if (result.isSuccess) {
                            view?.onSetDisputeOpinionStates(result)
                        } else {
                            view?.showError(R.string.error_title)
                        }
                    },
                    { throwable ->
                        isLoading = false
                        view?.hideProgress()
                        handleError(throwable)

                    }
                )
        )
    }


    /**
     * The attach button stays hidden while this upload is pending and is shown again on both the
     * success and the error outcome.
     */
    override fun onPictureItemAdded(path: String) {
        view?.showProgress()
        view?.hideFileAttachButton()
        subscriptions.add(
            uploadFilesInteractor.uploadFile(
                path
            )
                .subscribe(
                    { result ->
                        isLoading = false
                        view?.hideProgress()
                        view?.showFileAttachButton()
                        if (result.success == true) {
                            // The size is read from the local file at path, not from the upload
                            // result; the id comes from the first item the upload returned, and
                            // the whole returned list is passed on as well.
                            val file = File(path)
                            val fosize = getFileSize(file)
                            val attchObject = FileOpinionModel(result.result.first().id, path, file.name, fosize)
                            view?.onPictureUploated(result.result, attchObject)
                        } else {
                            view?.showError(R.string.error_title)
                        }
                    },
                    { throwable ->
                        isLoading = false
                        view?.hideProgress()
                        handleError(throwable)
                        view?.showFileAttachButton()
                    }
                )
        )
    }


    /**
     * Same routing as the details presenter, except that the whole error model goes to the view
     * rather than only its message.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        //hide progress
        view?.hideProgress()

        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val networkErrorHandler = NetworkErrorHandler()
            val error_model = networkErrorHandler.errorHandler(throwable)
            //show error
            view?.showError(error_model)
        }
    }

    /**
     * Uses the largest unit the length strictly exceeds: 1024 bytes gives "1024 B", 1536 gives
     * "1.5 KB", 1,048,576 gives "1024 KB" and 3,145,728 gives "3 MB". A path that is not a regular
     * file, including one that does not exist, throws IllegalArgumentException.
     */
    fun getFileSize(file: File): String {
        if (!file.isFile) {
            throw IllegalArgumentException("Expected a file")
        }
        val length = file.length().toDouble()

        if (length > MiB) {
            return "${format.format(length / MiB)} MB"
        }
        if (length > KiB) {
            return "${format.format(length / KiB)} KB"
        }
        return "${format.format(length)} B"
    }

}
