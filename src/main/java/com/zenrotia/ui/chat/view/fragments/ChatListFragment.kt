/*
 * Shows the user's chat rooms in a RecyclerView with pull-to-refresh. It sends list requests to a
 * ChatListPresenter, which answers through the ChatListView callbacks implemented here. The
 * fragment arguments give a subscription status, which goes with every command the presenter
 * sends, and an optional room identifier. That identifier is handed to the presenter once the
 * first list arrives, and the fragment's own goToPush consumes it. Opening a chat is delegated to
 * the host activity through ActivityCallback. Network changes are posted as strings on the app
 * bus, which the fragment listens to between onStart and onStop so it can resend the list command
 * on reconnect.
 */
package com.zenrotia.ui.chat.view.fragments

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.FragmentChatListBinding
import com.zenrotia.ui.chat.presenter.ChatListPresenter
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.ActivityCallback
import com.zenrotia.ui.chat.view.adapters.ChatListAdapterKt
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.isTiu
import com.zenrotia.utils.setLang
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.visible
import evo.besida.model.LatticeOnlineStatus
import evo.besida.util.SubscribeStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The presenter drives the UI through ChatListView, and the swipe gesture arrives through
 * OnRefreshListener.
 */
class ChatListFragment : Fragment(), ChatListView, SwipeRefreshLayout.OnRefreshListener {

    private var adapter: ChatListAdapterKt? = null
    private var presenter: ChatListPresenter? = null
    private lateinit var binding: FragmentChatListBinding
    private var activityCallback: ActivityCallback? = null
    /**
     * Parsed once in onCreate, with ACTIVE as the fallback, and passed unchanged to every
     * sendCommand and sendSubscribe call and to the adapter.
     */
    private var subscribeStatus: SubscribeStatus? = null
    /**
     * Used once: goToPush clears it whether or not a room was opened, so later list loads do not
     * reopen the same room.
     */
    private var roomIdent: String? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Kept so onDestroyView can unregister it; it stays null below API 24 or when registration
     * threw.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    companion object {
        val TAG = "ChatListFragment"
        private const val ARG_ROOM_ID = "room_ident"
        private const val ARG_SUBSCRIBE_STATUS = "subscribeStatus"

        /**
         * roomId may be null; the Bundle lets the framework restore both values when it recreates
         * the fragment.
         */
        fun newInstance(roomId: String?, subscribeStatus: String) =
            ChatListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ROOM_ID, roomId)
                    putString(ARG_SUBSCRIBE_STATUS, subscribeStatus)
                }
            }
    }

    private val apiService: ApiInterface by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-Activity context leaves activityCallback null, and every later call through it is
        // skipped; an Activity that lacks ActivityCallback fails attachment with the rethrown
        // exception.
        val activity = context as? Activity
        if (activity != null) {
            try {
                activityCallback = activity as ActivityCallback
            } catch (e: ClassCastException) {
                throw ClassCastException("$activity must implement activityCallback")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun networkListener() {
        try {
            // If context is null the non-null cast throws, and the catch below only logs it.
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // registerDefaultNetworkCallback needs API 24, so older devices get no reconnect
            // events and rely on manual refresh.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val callback = object :
                    ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        App.instance.bus?.post("chat_reconnect")
                    }

                    override fun onLost(network: Network) {
                        // No handler in this class matches this string; getMessage reacts only to
                        // "chat_reconnect".
                        App.instance.bus?.post("chat_disconnect")
                    }
                }
                connectivityManager.registerDefaultNetworkCallback(callback)
                networkCallback = callback

            }
        } catch (e: Exception) {
            Log.e(TAG, "networkListener >>> ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps presenter, roomIdent and subscribeStatus across configuration
        // changes, because onCreate and onDestroy are not rerun then.
        retainInstance = true
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        roomIdent = arguments?.getString(ARG_ROOM_ID)
        val bundle = FirebaseHelper(null).firebaseBundle()
        activity?.let { activity ->
            FirebaseAnalytics.getInstance(activity).logEvent("chat_list_page", bundle)
        }
        val status = arguments?.getString(ARG_SUBSCRIBE_STATUS)
        try {
            // The name is upper-cased before valueOf, so the argument's case does not matter; null
            // or empty gives ACTIVE, and a name with no matching constant throws
            // IllegalArgumentException, which is caught below and also gives ACTIVE.
            subscribeStatus = if (status != null && status.isNotEmpty())
                SubscribeStatus.valueOf(status.toUpperCase())
            else
                SubscribeStatus.ACTIVE
        } catch (e: Exception) {
            Log.e(TAG, "set subscribeStatus >>> ${e.message}")
            subscribeStatus = SubscribeStatus.ACTIVE
        }
        // Must exist before onViewCreated, which hands it to the adapter and calls
        // presenter?.onCreate.
        presenter = ChatListPresenter(this, apiService)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLang()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.isAutoMeasureEnabled = true
        binding.recyclerView.layoutManager = layoutManager
        // Starts empty; items are filled later through showChatList.
        adapter = ChatListAdapterKt(ArrayList(), presenter, subscribeStatus)
        binding.recyclerView.adapter = adapter

        presenter?.onCreate(savedInstanceState)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        try {
            // onStart runs right after this and calls onRefresh at once, so on first show the
            // command is sent immediately and again about one second later.
            Handler(Looper.getMainLooper()).postDelayed({
                presenter?.sendCommand(subscribeStatus)
                showSwipeToRefresh()
            }, 1000)
        } catch (e: Exception) {
            Log.e(TAG, "case 401: >>> ${e.message}")
        }

        binding.tvChatEnable.setOnClickListener {
            presenter?.clickToEnableChat()
        }

        binding.llChatDisable.setOnClickListener {
            presenter?.clickToEnableChat()
        }
        // Registered on each view creation, paired with the unregister in onDestroyView.
        networkListener()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Paired with unregister in onStop, so bus events such as "chat_reconnect" are handled
            // only while the fragment is started.
            App.instance.bus?.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onRefresh()

        presenter?.checkChatAvailable()
    }

    override fun sendBlockChatAnalytic(chatItem: ChatItem) {
        val bundle = FirebaseHelper(null).firebaseBundle()
        activity?.let { activity ->
            FirebaseAnalytics.getInstance(activity).logEvent("chat_blocking", bundle)
        }
    }

    private fun makeToast(text: String) {
        Snackbar.make(binding.recyclerView, text, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        // The check is case-sensitive: "Bad JSON" or "invalid json" are not shown, but "Json
        // error" is; the spinner stops either way.
        if (!error.contains("JSON") && !error.contains("json")) {
            makeToast(error)
        }
        hideSwipeToRefresh()
    }

    override fun showError(
        error: String,
        type: MessageItem.ErrorDeliveryType
    ) {
        // Delivery errors only stop the spinner and show no message.
        hideSwipeToRefresh()
    }

    override fun showChatList(vo: ArrayList<ChatItem>) {
        adapter?.let { adapter ->
            adapter.chatList = vo
        }
        hideSwipeToRefresh()
        //proceed chat to push
        presenter?.let { presenterLocal ->
            if (presenterLocal != null) {
                // Passes the one-shot roomIdent; the fragment's goToPush below consumes it.
                presenterLocal.goToPush(vo, roomIdent)
            }
        }
        binding.emptyMessageLl.gone()
        binding.recyclerView.visible()
    }

    override fun startChatFragment(vo: ChatItem) {
        // Set only when the activity callback throws below; it is logged after the attempt.
        var state: Exception? = null

        //Получаем состояние нашего клиента
        //получаем из Lattice список статусов
        var user: LatticeOnlineStatus.StatusRegister? = null
        try {
            val onlineStatuses = presenter?.latticeOnlineStatuses
            if (onlineStatuses != null) {
                // Looks up the user's entry in the presenter's latest online-status map; no map or
                // no entry leaves user null, and the chat then opens as OFFLINE.
                user = onlineStatuses.usersStatus[vo.userIdent]
            }
        } catch (e: Exception) {
            Log.e(TAG, "startChatFragment usersStatus[vo.userIdent] >>> ${e.message}")
        }
        if (state == null) {
            try {
                if (activityCallback != null) {
                    if (user != null) {
                        if (activityCallback != null) {
                            activityCallback?.startChatFragment(vo, user.status.name)
                        }
                    } else {
                        if (activityCallback != null) {
                            activityCallback?.startChatFragment(
                                vo,
                                LatticeOnlineStatus.Status.OFFLINE.name
                            )
                        }
                    }

                }
            } catch (e: Exception) {
                state = e
            }
        }


        if (state != null) {
            Log.e(TAG, "startChatFragment >>> ${state.message}")
        }
        hideSwipeToRefresh()
    }

    override fun showEmptyList() {
        hideSwipeToRefresh()
        binding.emptyMessageLl.visible()
        // The "site_only" package type hides the first title and shows the site-only label; every
        // other type shows both titles with the regular label.
        if (PackageHelper().getPackageType == "site_only") {
            binding.tvTitle.gone()
            binding.tvTitle2.visible()
            binding.tvTitle2.text = getString(R.string.chat_empty_list_site_only_label)
        } else {
            binding.tvTitle.visible()
            binding.tvTitle2.visible()
            binding.tvTitle2.text = getString(R.string.chat_empty_list_title2)
        }
        binding.recyclerView.gone()
    }

    override fun goToPush(name: String, mySelfId: String?, last_read_counter: Int) {
        // A room opens only for a non-null, non-empty identifier and always with ACTIVE status; an
        // empty string is still cleared below.
        roomIdent?.let {
            if (it.isNotEmpty()) {
                val chatModel = ChatItem()
                chatModel.room_ident = roomIdent
                chatModel.myself_id = mySelfId
                chatModel.name = name
                chatModel.last_read_counter = last_read_counter
                activityCallback?.startChatFragment(chatModel, LatticeOnlineStatus.Status.ACTIVE.name)
            }
        }
        roomIdent = null
        hideSwipeToRefresh()
    }

    /**
     * The lock covers only posting; the delayed block runs later on the main thread.
     */
    @Synchronized
    override fun getSubscribe() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                presenter?.sendSubscribe(subscribeStatus)
                showSwipeToRefresh()
            }, 1000)
        } catch (e: Exception) {
            Log.e(TAG, "case 401: >>> ${e.message}")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ConnectivityManager is looked up again here; a failure is logged and the field is
        // still cleared, so the next onViewCreated registers a new callback.
        networkCallback?.let { callback ->
            try {
                (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                Log.e(TAG, "onDestroyView >>> ${e.message}")
            }
        }
        networkCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the instance is retained, this runs only on final destruction, not on rotation.
        presenter?.unbindService()
    }

    /**
     * Otto delivers every String posted on the bus while registered; only "chat_reconnect" resends
     * the list command, and other strings are ignored.
     */
    @Subscribe
    fun getMessage(str: String) {
        when (str) {
            "chat_reconnect" -> {
                presenter?.sendCommand(subscribeStatus)
            }
        }
    }


    override fun onStop() {
        super.onStop()
        try {
            App.instance.bus?.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stops the spinner so it is not left running when the fragment returns.
        hideSwipeToRefresh()
    }

    /**
     * Defers the reload by 1.5 seconds; onRefresh does the actual work.
     */
    override fun refresh() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                onRefresh()
            }, 1500)

        } catch (e: Exception) {
            Log.e(TAG, "case 401: >>> ${e.message}")
        }
    }

    /**
     * Called by the swipe gesture, by onStart and by refresh(); the spinner shows until a list, an
     * empty state or an error arrives.
     */
    override fun onRefresh() {
        try {
            showSwipeToRefresh()
            presenter?.sendCommand(subscribeStatus)
        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> ${e.message}")
        }
    }

    override fun hideSwipeToRefresh() {
        // The checks avoid setting isRefreshing to a value it already has.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showSwipeToRefresh() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun showChatAttention() {
        // When isTiu() is true the banner is left as it was.
        if (isTiu()) {
            return
        }
        binding.llChatDisable.visible()
    }

    override fun hideChatAttention() {
        binding.llChatDisable.gone()
    }

    override fun refreshItemOfList(roomModel: ChatItem) {
        // The analytics instance is passed so the adapter can use it for this item.
        adapter?.let { it.refreshChatItem(roomModel, mFirebaseAnalytics) }
    }

    override fun refreshTimeInList() {
        adapter?.let { it.setTimeNow(true) }
    }

    override fun setOnlineStatus(latticeOnlineStatus: LatticeOnlineStatus) {

        // Captured before the delay, so items added to the adapter in the next two seconds are not
        // updated.
        val list = adapter?.list
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main thread two seconds later. Each item whose userIdent has an
                // entry takes its status, and items without one keep their old status. The whole
                // list is then redrawn, and a thrown error goes to the empty second lambda.
                Single.fromCallable {
                    if (list != null && list.isNotEmpty()) {
                        list.let { listLocal ->
                            for (item in listLocal) {
                                val statusRegister = latticeOnlineStatus.usersStatus[item.userIdent]
                                if (statusRegister != null) {
                                    item.status = statusRegister.status
                                }
                            }
                        }
                    }

                }.subscribeOn(AndroidSchedulers.mainThread()).subscribe({
                    adapter?.let { it.notifyDataSetChanged() }
                }, {

                })
            }, 2000)
        } catch (e: Exception) {
            Log.e(TAG, "getMainLooper: >>> ${e.message}")
        }
    }
}
