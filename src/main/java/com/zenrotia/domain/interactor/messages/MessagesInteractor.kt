/*
 * Implements the message operations over ApiInterface, passing each Single through an
 * ExecutorSingleTransformer built from the injected ExecutorService. getMessages keeps page and
 * maxPage between calls, so a list screen resets once and then calls repeatedly to fetch the
 * following pages. The other three methods check NetworkServiceImplKoin first and return a
 * NoNetworkException error Single instead of calling the API.
 */
package com.zenrotia.domain.interactor.messages

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.messages.MessageDetailsModel
import com.zenrotia.data.model.network.messages.MessagesPaginationModel
import com.zenrotia.data.model.network.messages.request.SetMessageReplyModel
import com.zenrotia.data.model.network.messages.request.SetMessageStatusModel
import com.zenrotia.data.model.network.messages.response.GetMessageStatusModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

class MessagesInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin
) : IMessagesInteractor {

    private var catchNoNetwork: Boolean = false
    /**
     * page is the next page to request and maxPage the last page the server reported. Both start
     * at 1, so the first call after construction or a reset always requests page 1.
     */
    private var page = 1
    private var maxPage = 1

    override fun getMessages(reset: Boolean, filters: HashMap<String, Any?>): Single<MessagesPaginationModel> {
        if (reset) {
            page = 1
            maxPage = 1
        }
        catchNoNetwork = false
        // Checked when getMessages is called, not when the Single runs. For example, after page 3
        // of 3 succeeds, page is 4, so the next call returns an empty list with true and makes no
        // request.
        if (page > maxPage) {
            return Single.just(MessagesPaginationModel(true, arrayListOf()))
        }
        // Drops null-valued filters first, so the !! cannot throw.
        val params = HashMap(filters.filterValues { it != null }.mapValues { it.value!! })
        return apiInterface.getMessages(page, params)
            .map {
                if (it.isSuccess) {
                    maxPage = it.pagination.lastPage
                }
                MessagesPaginationModel(false, it.messages)
            }
            .doOnSuccess { page++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getMessageDetails(id: Long): Single<MessageDetailsModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getMessageDetails(id)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setMessageStatus(messageStatusModel: SetMessageStatusModel): Single<GetMessageStatusModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setMessageStatus(messageStatusModel)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setMessageReply(messageReplyModel: SetMessageReplyModel): Single<GetMessageStatusModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setMessageReply(messageReplyModel)
            .compose(ExecutorSingleTransformer(executorService))
    }
}
