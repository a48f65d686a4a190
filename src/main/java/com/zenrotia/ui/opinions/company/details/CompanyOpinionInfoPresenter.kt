/*
 * Drives the company opinion details screen: each action shows progress on the bound view, sends a
 * request through CompanyOpinionsInteractor, and on a successful result reports back to the view
 * with either the values it was called with or the loaded result. Every request is held in one
 * CompositeDisposable that unbindView clears. Every view call goes through a nullable reference,
 * so replies that arrive while no view is bound do nothing. Thrown errors from every request end
 * in handleError.
 */
package com.zenrotia.ui.opinions.company.details

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

class CompanyOpinionInfoPresenter(
    private val companyOpinionsInteractor: CompanyOpinionsInteractor
) : ViewModel(),
    ICompanyOpinionInfoPresenter {

    companion object {

        const val TAG = "CompanyOpinionInfoPresenter"

    }

    /**
     * Null until bindView and again after unbindView; every use goes through ?. so callbacks in
     * that window are no-ops.
     */
    private var view = null as CompanyOpinionInfoView?
    private val subscriptions = CompositeDisposable()

    /**
     * Reset by handleError and by both outcomes of loadOpinionInfo; readable from outside but
     * settable only inside this class.
     */
    var isLoading = false
        private set

    /*Binds the UI to Presenter*/
    fun bindView(_view: CompanyOpinionInfoView) {
        // Replaces any earlier view without clearing subscriptions, so pending requests report to
        // the newly bound view because callbacks read this field when they run.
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


    /**
     * The id is sent under the company_opinion_id key and echoed back to the view with true on
     * success; an unsuccessful result only hides progress.
     */
    override fun setPublishCompanyOpinion(id: Long) {
        view?.showProgress()
        val map = HashMap<String, Long>()
        map["company_opinion_id"] = id
        subscriptions.add(
            companyOpinionsInteractor.setPublishCompanyOpinion(map)
                .subscribe(
                    { result ->
                        view?.hideProgress()
                        if (result.isSuccess) {
                            view?.publishOpinion(id,true)
                        }
                    },
                    { throwable ->
                        view?.hideProgress()
                        handleError(throwable)
                    }
                )
        )
    }

    /**
     * Only the model's id and the requested hidden_by_owner flag are sent; on success the view
     * receives the same model and flag, not data from the response.
     */
    override fun setShowHideCompanyOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean) {
        view?.showProgress()
        val map = HashMap<String, Any?>()
        map["company_opinion_id"] = companyOpinionModel.id
        map["hidden_by_owner"] = hiddenByOwner
        subscriptions.add(
            companyOpinionsInteractor.setShowHideCompanyOpinion(map)
                .subscribe(
                    { result ->
                        view?.hideProgress()
                        if (result.isSuccess) {
                            view?.showHideOpinion(companyOpinionModel,hiddenByOwner)
                        }
                    },
                    { throwable ->
                        view?.hideProgress()
                        handleError(throwable)
                    }
                )
        )
    }

    /**
     * Also reached from each request's error lambda after it has already hidden progress.
     * NoNetworkException gets its own view callback; any other throwable is mapped by
     * NetworkErrorHandler and only the message of the resulting model is shown.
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
            view?.showError(error_model.message)
        }
    }

    /**
     * Unlike the other actions, the interactor gets the raw id rather than a key map, and progress
     * is hidden after the result has been delivered to the view.
     */
    override fun loadOpinionInfo(id: Long) {
        view?.showProgress()
        subscriptions.add(
            companyOpinionsInteractor.getCompanyOpinionInfo(
                id
            )
                .subscribe(
                    { result ->
                        isLoading = false
                        if (result.isSuccess) {
                            view?.onCompanyOpinionInfo(result.result)
                        }
                        view?.hideProgress()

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
     * On success the view gets back the id and text that were sent; the response body is not used.
     */
    override fun setCompanyCommentOpinion(company_opinion_id: Long, comment_text: String) {
        view?.showProgress()
        val map = HashMap<String, Any?>()
        map["company_opinion_id"] = company_opinion_id
        map["comment_text"] = comment_text
        subscriptions.add(
            companyOpinionsInteractor.setCompanyCommentOpinion(
                map
            )
                .subscribe(
                    { result ->
                        view?.hideProgress()
                        if (result.isSuccess){
                            view?.onCommentAdded(company_opinion_id,comment_text)
                        }
                    },
                    { throwable ->
                        view?.hideProgress()
                        handleError(throwable)
                    }
                )
        )
    }


}
