/*
 * Shows package offers in a horizontally snapping carousel, then opens the bill screen for the
 * offer whose service id came in the arguments. Creating the view registers this fragment with the
 * app bus and starts loadPackages, which asks the inner DataLoader for offers unless the device is
 * offline. DataLoader's callbacks drive the progress dialog, the toasts and fill. fill sets the
 * title, builds the carousel through initViewPager and logs an add-to-cart event before passing
 * the matching offer, as JSON, to PayActivity.
 */
package com.zenrotia.ui.payWay

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.ListOfPackageNewAFragmentBinding
import com.zenrotia.ui.custom.OnBackPressedListener
import com.zenrotia.ui.payWay.adapter.PackagesLayoutAdapter
import com.zenrotia.ui.payWay.models.PackageOfferModel
import com.zenrotia.ui.payWay.models.PackageOffersModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.CurrencyHelper
import com.zenrotia.utils.helpers.ToastHelper
import org.koin.android.ext.android.inject

class ListOfPackagesNewFragment : Fragment(R.layout.list_of_package_new_a_fragment),
        ProgressView, OnBackPressedListener {

    companion object {
        private const val TAG = "ListOfPackagesNewFragment"
        private const val EXTRA_SERVICE_ID = "service_id"

        /**
         * Puts the service id into the arguments bundle, which onCreate reads back into serviceId.
         */
        fun newInstance(service_id: Int): ListOfPackagesNewFragment {
            return ListOfPackagesNewFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SERVICE_ID, service_id)
                }
            }
        }
    }

    /**
     * Non-null only while a dialog is shown; hideProgress clears it so that showProgress can build
     * a new one.
     */
    private var progressDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null
    /**
     * When true, the next loadPackages skips the request and clears the flag; fill also resets it
     * to false.
     */
    private var isInit = false

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private val binding: ListOfPackageNewAFragmentBinding by viewBinding(
            ListOfPackageNewAFragmentBinding::bind)
    private val apiService: ApiInterface by inject()
    /**
     * Reading apiService here resolves the injected service when the fragment is constructed,
     * before any lifecycle call.
     */
    private val dataLoader =
            DataLoader(apiService)

    /**
     * Stays 0 when there are no arguments or the key is absent; fill opens the bill only for
     * offers whose service_id equals this value.
     */
    private var serviceId: Int = 0

    /**
     * Maps the loader's callbacks onto this fragment's dialogs, toasts and views; as an inner
     * class it reaches the fragment's members directly.
     */
    private inner class DataLoader(apiService: ApiInterface) :
        PackageLoaderNewAbstract(apiService) {
        override fun onStartLoad() {
            showProgress()
        }

        override fun onLoad(packageOffersModel: PackageOffersModel) {
            try {
                hideProgress()
                // Any other status only hides the progress, so nothing is drawn.
                if (packageOffersModel.status == "success") {
                    fill(packageOffersModel)
                }

            } catch (e: Exception) {
                Log.e(TAG, "requestMessages onNext >>> " + e.message)
            }

        }

        override fun onStopLoad() {
            hideProgress()
        }

        /**
         * isRetrofit decides whether an open alert is dismissed first and how long the toast
         * stays; PackageLoaderNewAbstract always passes true, so the long toast is the path taken.
         */
        override fun onErrorLoad(error: String, isRetrofit: Boolean) {
            if (isRetrofit) {
                dismissAlertDialog()
                ToastHelper.Toast(activity, error, Toast.LENGTH_LONG)
            } else
                ToastHelper.Toast(activity, error, Toast.LENGTH_SHORT)
            hideProgress()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serviceId = it.getInt(EXTRA_SERVICE_ID)
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the bus subscription lasts one
        // view lifetime; each new view also starts a fresh load.
        App.instance.bus?.register(this)
        loadPackages()

        // Logs a screen event, separate from the add-to-cart event that fill logs.
        val firebaseHelper = FirebaseHelper(null)
        val bundle = firebaseHelper.firebaseBundle()
        FirebaseAnalytics.getInstance(requireContext()).logEvent("packages_list", bundle)
    }

    private fun setVPList() {
        try {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val heightDpi = outMetrics.heightPixels.toFloat()

            // Compares the raw pixel height from DisplayMetrics. At 1280 the activity toolbar
            // shows the package title and the layout title is hidden; at 2340 the layout title
            // shows and the toolbar text is cleared. Any failure in the lookup is only logged.
            if (heightDpi < 1800) {
                requireActivity().findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text = App.appContext.getString(R.string.pro_package_title)
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                requireActivity().findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text = ""
            }

        } catch (e: Exception) {
            Log.e(TAG, "DisplayMetrics >>> ${e.message}")
        }
    }

    private fun loadPackages() {
        try {
            // A set isInit skips exactly one load: progress is hidden and the flag is cleared, so
            // the next call fetches again.
            if(isInit){
                hideProgress()
                isInit = false
                return
            }

            NetworkUtil.isNetworkAvailable()
            // When offline, no request is made and only the progress is hidden.
            if (AppStatus.getInstance().isOffline()) {
                hideProgress()
            } else {
                dataLoader.requestPackageOffers()
            }

        } catch (e: Exception) {
            Log.e(TAG, "loadPackages >>> ${e.message}")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        App.instance.bus!!.unregister(this)
        Log.d(TAG, "onDestroyView")
    }

    override fun hideProgress() {
        try {
            // Dismissing and then nulling lets showProgress build a fresh dialog; any exception
            // from dismiss is swallowed.
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            // ignore

        }

    }

    override fun showProgress() {
        // The guard keeps repeated onStartLoad calls from stacking dialogs.
        if (progressDialog == null) {
            progressDialog = Utils.createProgressDialog(activity, Gravity.CENTER, true, true)
            progressDialog?.show()
        }
    }

    private fun dismissAlertDialog() {
        alertDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Runs only for a success status. Rebuilds the carousel, then handles every offer whose
     * service_id equals serviceId. For each one it logs ADD_TO_CART with the undiscounted price
     * and pushes CreateBillFragmentNew with the offer as JSON and type 0. Several matches push
     * several fragments; no match pushes none.
     */
    private fun fill(packageOffersModel: PackageOffersModel?) {
        try {

            setVPList()
            if (packageOffersModel != null && packageOffersModel.result != null) {
                initViewPager(packageOffersModel)

                for (item in packageOffersModel.result) {
                    if (item.service_id == serviceId) {

                        val bundle = Bundle().apply {
                            putInt(FirebaseAnalytics.Param.ITEM_ID, item.service_id)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, item.service_title)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pro_package")
                            putString(FirebaseAnalytics.Param.PRICE, item.price_without_discount)
                            putString(FirebaseAnalytics.Param.VALUE, item.price_without_discount)
                            putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency())
                            putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                        }
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

                        val bd = Bundle()
                        // The key is the fully qualified class name of PackageOfferModel, not a
                        // literal.
                        bd.putString(PackageOfferModel::class.java.name, Gson().toJson(item))
                        bd.putInt("type", 0)
                        (requireActivity() as PayActivity).createAndAddFragment(
                                "CreateBillFragmentNew",
                                CreateBillFragmentNew::class.java,
                                bd, true
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "fill >>> ${e.message}")
        } finally {
            // Reset even when fill throws, so a stale flag does not skip a later loadPackages.
            isInit = false
        }

    }

    /**
     * PagerSnapHelper makes each fling settle on a single page; the adapter receives the whole
     * model plus the analytics instance.
     */
    private fun initViewPager(packageOffersModel: PackageOffersModel?) {

        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val pageIndicatorView = PagerSnapHelper()
        pageIndicatorView.attachToRecyclerView(binding.viewpager)
        binding.viewpager.layoutManager = layoutManager
        binding.viewpager.adapter =
                PackagesLayoutAdapter(activity, packageOffersModel, mFirebaseAnalytics)
        binding.viewpager.setHasFixedSize(true)
        binding.viewpager.isLongClickable = true
        // Scales each page down to 0.9 as it moves away from the center
        binding.viewpager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // padding is the gap between a centred page and the list edge. With a 1080 px list and
            // 900 px pages, padding is 90. A page at left 90 gets ratio 0 and scale 1.0. The next
            // page, at left 990, gets ratio (1080-90-990)/900 = 0 and scale 0.9. A page halfway
            // across, at left 540, gets ratio 0.5 and scale 0.95. Pages more than one width away
            // keep the 0.9 floor.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val childCount = binding.viewpager.getChildCount()
                // Width comes from the first child and is 0 when there are no children; the loop
                // is skipped in that case.
                val width = binding.viewpager.getChildAt(0)?.width ?: 0
                val padding = (binding.viewpager.width - width) / 2

                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val v = recyclerView.getChildAt(i)

                        var ratio = 1f
                        if (v.left <= padding) {
                            if (v.left >= padding - v.width) {
                                ratio = (padding - v.left) * 1.0f / v.width
                            }
                            v.scaleY = 0.9f + (1 - ratio) * (1 - 0.9f)
                            v.scaleX = 0.9f + (1 - ratio) * (1 - 0.9f)
                        } else {
                            ratio = 0f
                            if (v.left <= recyclerView.width - padding) {
                                ratio = (recyclerView.width - padding - v.left) * 1.0f / v.width
                            }
                            v.scaleY = 0.9f + ratio * (1 - 0.9f)
                            v.scaleX = 0.9f + ratio * (1 - 0.9f)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        // Shrinks side pages to 0.9 after each layout, before any scroll. With three or more
        // children, the first and third are shrunk around a centred middle page. With fewer than
        // three, child 1 is shrunk when the focused child is at adapter position 0, otherwise
        // child 0.
        binding.viewpager.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (binding.viewpager.childCount < 3) {
                if (binding.viewpager.getChildAt(1) != null) {
                    if (binding.viewpager.getChildAdapterPosition(binding.viewpager.focusedChild) == 0) {
                        binding.viewpager.getChildAt(1).scaleY = 0.9f
                        binding.viewpager.getChildAt(1).scaleX = 0.9f
                    } else {
                        binding.viewpager.getChildAt(0).scaleY = 0.9f
                        binding.viewpager.getChildAt(0).scaleX = 0.9f
                    }
                }
            } else {
                if (binding.viewpager.getChildAt(0) != null) {
                    binding.viewpager.getChildAt(0).scaleY = 0.9f
                    binding.viewpager.getChildAt(0).scaleX = 0.9f
                }
                if (binding.viewpager.getChildAt(2) != null) {
                    binding.viewpager.getChildAt(2).scaleY = 0.9f
                    binding.viewpager.getChildAt(2).scaleX = 0.9f
                }
            }
        }

        try {
            // A 100 px horizontal scroll, posted one millisecond after setup, fires onScrolled so
            // the scaling runs once without user input.
            binding.viewpager.postDelayed(Runnable {
                binding.viewpager.smoothScrollBy(100, 100)
            }, 1)
        } catch (e: Exception) {
            Log.e(TAG, "viewpager.postDelayed >>> ${e.message}")
        }
    }

    /**
     * Receives events of any type posted while registered, but acts on none.
     */
    @Subscribe
    fun getMessage(`object`: Any) {

    }

    override fun onBackPressed() {

    }

}
