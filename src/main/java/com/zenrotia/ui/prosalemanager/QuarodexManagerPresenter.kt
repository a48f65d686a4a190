/*
 * Connects a campaign-list store to a passive view. bindView builds the store from a base address,
 * the app's token and the current language, subscribes to its state stream on the main scheduler
 * and sends an Idle action. Each emitted state is routed by its action tag to a handler that shows
 * or hides the matching progress indicator and pushes campaigns, budgets or errors to the view.
 * The fetch and toggle methods forward actions to the store, some after showing main progress, so
 * bindView must run before any of them. unBindView, also reached from onCleared, drops the view
 * and disposes the store.
 */
package com.zenrotia.ui.prosalemanager

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.zenrotia.application.AppStatus
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.utils.helpers.LocaleHelper
import ua.midanor.b2b.extensions.Color
import ua.midanor.b2b.quarodex.campaign.list.CampaignListAction
import ua.midanor.b2b.quarodex.campaign.list.CampaignListModel
import ua.midanor.b2b.quarodex.campaign.list.CampaignListState
import ua.midanor.b2b.quarodex.campaign.list.CampaignListStore
import ua.midanor.b2b.quarodex.campaign.list.InteractActions
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel

class QuarodexManagerPresenter : ViewModel(), IQuarodexManagerPresenter {

    companion object {
        const val TAG = "QuarodexManagerPresenter"
    }

    /**
     * Assigned only in bindView; as a lateinit property, any access before that throws.
     */
    private lateinit var store: CampaignListStore
    /**
     * Nullable so that view calls made after unBindView are skipped through the safe calls.
     */
    var view: QuarodexManagerView? = null
    /**
     * Readable from outside but written only here; handleError resets it to false.
     */
    var isLoading = false
        private set

    fun bindView(_view: QuarodexManagerView) {
        view = _view
        // Token and language are read once at bind time, so a later change to either needs another
        // bindView to reach the store.
        val model = CampaignListModel(
            "https://my.shop.example",
            AppStatus.getInstance().token,
            LocaleHelper.getLang()
        )
        store = model.store

        // Delivered on the main scheduler, so every view call made by the handlers runs on the UI
        // thread.
        store.states()
            .observeOn(mainScheduler)
            .subscribe(onNext =
            {
                Log.i("TEST!!! error ", Gson().toJson(it.error))
                Log.i("TEST!!! action ", Gson().toJson(it.action))
                Log.i("TEST!!! loading ", "${it.isLoading}")
                Log.i("TEST!!! campaignList ", Gson().toJson(it.yoursCampaignViewModels))
                Log.i("TEST!!! campaignList ", Gson().toJson(it.recommendCampaignViewModels))
                Log.i("TEST!!! quarodexBudgets ", Gson().toJson(it.quarodexBudget))
                Log.i("TEST!!! prosalBudOther ", Gson().toJson(it.quarodexBudgetsOther))
                if (it.action == InteractActions.CAMPAIGN_LIST) {
                    // Dispatch uses only the state's action tag; a state with any other action is
                    // logged and otherwise ignored.
                    handleCampaignList(it)
                } else if (it.action == InteractActions.BUDGETS) {
                    handleBudgets(it)
                } else if (it.action == InteractActions.OTHER_BUDGETS) {
                    handleOtherBudgets(it)
                } else if (it.action == InteractActions.ENABLE_CAMPAIGN) {
                    handleEnableCampaign(it)
                } else if (it.action == InteractActions.DISABLE_CAMPAIGN) {
                    handleDisableCampaign(it)
                }
            })

        // Sent after the subscription exists, so any state the store emits in response reaches the
        // handlers above.
        store.acceptAction(CampaignListAction.Idle)
    }

    /**
     * Once loading is false the list is rebuilt from the state's current campaigns. An error state
     * with isLoading false runs both branches: it pushes the list and also hides main progress and
     * passes the whole state to showErrorSwitch.
     */
    private fun handleDisableCampaign(res: CampaignListState) {
        if (res.isLoading == false) {
            val list = sortCampaignList(
                res.yoursCampaignViewModels,
                res.recommendCampaignViewModels
            )
            view?.campaignFetched(list, true)
        }
        if (res.error != null) {
            view?.hideProgressMain()
            view?.showErrorSwitch(res)
        }
    }

    /**
     * Same steps as handleDisableCampaign, for the enable action.
     */
    private fun handleEnableCampaign(res: CampaignListState) {
        if (res.isLoading == false) {
            val list =
                sortCampaignList(res.yoursCampaignViewModels, res.recommendCampaignViewModels)
            view?.campaignFetched(list, true)
        }
        if (res.error != null) {
            view?.hideProgressMain()
            view?.showErrorSwitch(res)
        }
    }

    /**
     * An error state with isLoading false both pushes quarodexBudgetsOther, which may be null, and
     * shows the error message; progress is hidden in either branch.
     */
    private fun handleOtherBudgets(res: CampaignListState) {
        if (res.isLoading) {
            view?.showProgressOtherBudgets()
        }

        if (res.isLoading == false) {
            view?.otherBudgetsFetched(res.quarodexBudgetsOther)
            view?.hideProgressOtherBudgets()
        }

        if (res.error != null) {
            view?.showErrorOtherBudgets(res.error!!.message)
            view?.hideProgressOtherBudgets()
        }
    }

    /**
     * Same pattern as handleOtherBudgets, for the single budget view model.
     */
    private fun handleBudgets(res: CampaignListState) {
        if (res.isLoading) {
            view?.showProgressBudgets()
        }

        if (res.isLoading == false) {
            view?.budgetsFetched(res.quarodexBudget)
            view?.hideProgressBudgets()
        }

        if (res.error != null) {
            view?.showErrorBudgets(res.error!!.message)
            view?.hideProgressBudgets()
        }
    }

    /**
     * Unlike the toggle handlers, an error here shows only its message through showError. Main
     * progress is hidden only on the error path.
     */
    private fun handleCampaignList(res: CampaignListState) {
        if (res.isLoading == false) {
            val list =
                sortCampaignList(res.yoursCampaignViewModels, res.recommendCampaignViewModels)
            view?.campaignFetched(list, true)
        }
        if (res.error != null) {
            view?.hideProgressMain()
            view?.showError(res.error!!.message)
        }

    }

    // Each non-empty section is preceded by a placeholder item (id -1 for own, -2 for recommended)
    private fun sortCampaignList(
        yoursCampaignViewModels: ArrayList<QuarodexCampaignViewModel>?,
        recommendCampaignViewModels: ArrayList<QuarodexCampaignViewModel>?
    ): ArrayList<QuarodexCampaignViewModel> {
        // Example: 2 own and 0 recommended give [-1, own1, own2]; null or empty for both gives an
        // empty list.
        val quarodexCampaign = ArrayList<QuarodexCampaignViewModel>()
        if (yoursCampaignViewModels?.isNotEmpty() == true) {
            yoursCampaignViewModels.let {
                // Blank strings, zero, Color(0L) and false fill the other fields, so only the id
                // tells the placeholder apart from real items.
                val quarodexEmpty = QuarodexCampaignViewModel(
                    -1L,
                    "",
                    "",
                    0,
                    "", Color(0L), Color(0L), "", "", "", "", "", "", "",
                    false
                )
                quarodexCampaign.add(quarodexEmpty)
                quarodexCampaign.addAll(it)
            }
        }
        if (recommendCampaignViewModels?.isNotEmpty() == true) {
            recommendCampaignViewModels.let {
                val quarodexEmpty = QuarodexCampaignViewModel(
                    -2L,
                    "",
                    "",
                    0,
                    "",
                    Color(0L),
                    Color(0L),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false
                )
                quarodexCampaign.add(quarodexEmpty)
                quarodexCampaign.addAll(it)
            }
        }
        return quarodexCampaign
    }

    /**
     * The store is lateinit and disposed here, so bindView must run again to create a fresh one
     * before further fetch or toggle calls.
     */
    fun unBindView() {
        view = null
        store.dispose()
    }

    /**
     * Disposes the store when the ViewModel is cleared even if the view never unbound; unBindView
     * may therefore run twice.
     */
    override fun onCleared() {
        super.onCleared()
        unBindView()
    }

    /**
     * The result arrives later as a CAMPAIGN_LIST state handled by handleCampaignList.
     */
    override fun fetchList() {
        view?.showProgressMain()
        store.acceptAction(CampaignListAction.FetchList)
    }

    override fun fetchBudgets() {
        store.acceptAction(CampaignListAction.FetchBudgets)
    }

    override fun fetchOtherBudgets() {
        store.acceptAction(CampaignListAction.FetchOtherBudgets)
    }

    /**
     * Enable and disable both show main progress; their outcomes come back as ENABLE_CAMPAIGN or
     * DISABLE_CAMPAIGN states.
     */
    override fun enableCampaign(campaignID: Long) {
        view?.showProgressMain()
        store.acceptAction(CampaignListAction.EnableCampaign(campaignID))
    }

    override fun disableCampaign(campaignID: Long) {
        view?.showProgressMain()
        store.acceptAction(CampaignListAction.DisableCampaign(campaignID))
    }

    /**
     * NoNetworkException gets the dedicated noNetwork call; any other throwable is mapped by
     * NetworkErrorHandler to a message. This path calls hideProgress, not hideProgressMain.
     */
    override fun handleError(throwable: Throwable) {

        view?.hideProgress()
        if (throwable is NoNetworkException)
            view?.noNetwork()
        else {
            val handler = NetworkErrorHandler()
            val model = handler.errorHandler(throwable)
            view?.showError(model.message)
        }
        isLoading = false
    }
}
