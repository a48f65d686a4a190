/*
 * Shows a paged list of messages in a swipe-to-refresh RecyclerView and opens a message's detail
 * screen when a row is tapped. The fragment binds itself as the presenter's view in onViewCreated
 * and unbinds in onDestroyView. The presenter loads the first page on every onStart or
 * pull-to-refresh, and loads further pages when the scroll listener nears the end of the list. It
 * reports back through MessagesView to toggle the progress bar, bottom loader, empty view and list
 * rows. A message id given at creation opens that message directly once the view exists.
 */
package com.zenrotia.ui.messages.list

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.messages.MessageModel
import com.zenrotia.ui.messages.details.MessageActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class MessagesFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, MessagesView {

    companion object {
        private const val TAG: String = "CompanyOpinionsFragment"
        /**
         * Argument key under which newInstance stores the message id and onCreate reads it back.
         */
        private const val EXTRA_MESSAGE_IDENT: String = "messageIdent"

        @JvmStatic
        fun newInstance(messageIdent: Int): MessagesFragment {
            val fragment = MessagesFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_MESSAGE_IDENT, messageIdent)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var adapter: MessagesAdapter?                       = null
    /**
     * Id of a message to open right away; -1 means none, and it is set back to -1 once that
     * message has been opened.
     */
    private var messageIdent                                    = -1
    val presenter: MessagesPresenter by viewModel()
    /**
     * Filter map passed with every load; nothing in this class adds entries, so requests go out
     * with an empty map.
     */
    private var filters                                         = HashMap<String, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to -1, which the check in onViewCreated treats as no
        // message to open.
        messageIdent = requireArguments().getInt(EXTRA_MESSAGE_IDENT, -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding comes before any load, because the presenter drops its view callbacks while no
        // view is bound.
        presenter.bindView(this)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.colorPrimary)

        val linearLayoutManager = LinearLayoutManager(view.context)
        linearLayoutManager.isAutoMeasureEnabled = true
        requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager = linearLayoutManager

        requireView().findViewById<View>(R.id.containerView).removeFitsSystemPadding()

        adapter = messagesAdapter()
        requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skips paging while a request is in flight, so the scroll events during one load
                // do not start more requests.
                if (presenter.isLoading) {
                    return
                }

                val mLayoutManager = requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView).layoutManager as LinearLayoutManager

                val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
                val totalItemCount = mLayoutManager.itemCount

                // Loads the next page once fewer than eight rows remain past the first visible
                // one: with 20 items and first visible position 12, 20 - 8 = 12 <= 12, so the load
                // starts.
                if (totalItemCount - 8 <= firstVisibleItem) {
                    presenter.loadMessages(false, filters)
                }
            }
        })

        // Only a positive id opens the detail screen, and the model passed to it carries nothing
        // but that id.
        if (messageIdent > 0) {
            val messageModel = MessageModel()
            messageModel.id = messageIdent.toLong()

            startActivity(MessageActivity.newIntent(requireContext(), messageModel))

            // Clearing the id stops a later view recreation of this same instance from opening the
            // message again.
            messageIdent = -1
        }
    }

    private fun messagesAdapter(): MessagesAdapter {
        return MessagesAdapter(object : MessagesAdapter.CallbackListener {
            override fun clickItem(messageModel: MessageModel) {
                this@MessagesFragment.startActivity(MessageActivity.newIntent(requireContext(), messageModel))
            }
        })
    }

    override fun onRefresh() {
        try {
            // requireView throws when no view exists; the catch logs that case instead of
            // crashing.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true

            presenter.loadMessages(true, filters)
        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> ${e.message}")
        }
    }

    override fun onStart() {
        super.onStart()

        // Each start reloads from the first page, so coming back to the screen replaces the list.
        presenter.loadMessages(true, filters)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding disposes pending requests so they cannot call back into a destroyed view.
        presenter.unbindView()
    }

    override fun noNetwork() {
        // The empty view appears only when nothing is loaded; a null adapter gives null rather
        // than 0, so this step is skipped.
        if (adapter?.itemCount == 0) {
            showEmpty()
        }

        requireActivity().noNetworkSnackbar()
    }

    private fun showEmpty() {
        requireView().findViewById<View>(R.id.emptyView).visible()
        requireView().findViewById<View>(R.id.containerView).gone()
    }

    private fun hideEmpty() {
        requireView().findViewById<View>(R.id.emptyView).gone()
        requireView().findViewById<View>(R.id.containerView).visible()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showProgress() {
        hideEmpty()

        // Together with hideEmpty, this hides both the empty view and the list, leaving only the
        // progress bar.
        requireView().findViewById<View>(R.id.containerView).gone()
        requireView().findViewById<View>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        requireView().findViewById<View>(R.id.progressBar).gone()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false

        // Rows that are already loaded become visible again once the progress bar is gone.
        if (adapter?.itemCount != 0) {
            hideEmpty()
        }
    }

    override fun showBottomLoad() {
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    override fun showMessages(messages: ArrayList<MessageModel>?, reset: Boolean) {
        hideEmpty()

        // A null list gives a null size and fails this check, so it is passed on to setData.
        if (messages?.size == 0 && adapter?.itemCount == 0) {
            showEmpty()
            return
        }

        hideEmpty()

        // reset comes from the presenter: true for first-page loads and false for appended pages.
        adapter?.setData(messages, reset)
    }

    // Activity results are intentionally ignored here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
